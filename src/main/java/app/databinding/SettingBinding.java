/*
 * Abstract data-binding holder for a settings layout. It keeps the included title bar binding, the
 * avatar, nickname, phone and logout views, and a layout, text and arrow icon for each of the wx
 * and ali rows, all fixed once the constructor returns. The bound User sits in mUser, which the
 * subclass's setUser fills before a rebind reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.view.FontIconView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final FontIconView aliArrowIcon;
    @NonNull
    public final LinearLayout aliLayout;
    @NonNull
    public final TextView aliTextView;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final LinearLayout nicknameLayout;
    @NonNull
    public final TextView logoutView;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final FontIconView wxArrowIcon;
    @NonNull
    public final LinearLayout wxLayout;
    @NonNull
    public final TextView wxTextView;
    /**
     * Written by setUser in SettingBindingImpl and read by its executeBindings; it may be null.
     */
    public User mUser;

    /**
     * Arguments are stored by position under new names, for example setingIdnet becomes
     * nicknameView and setingOutlogin becomes logoutView, so the casts in SettingBindingImpl must
     * follow exactly this order.
     */
    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          TitleBarBinding titleBinding,
                          FontIconView settingAliArrage,
                          LinearLayout settingAliLayout, TextView settingAliText,
                          CircleImageView seting_avatr,
                          LinearLayout setingAvatarLayout, TextView setingIdnet,
                          LinearLayout setingNicknameLayout, TextView setingOutlogin,
                          TextView setingPhone,
                          FontIconView settingWxArrage,
                          LinearLayout settingWxLayout, TextView settingWxText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        this.aliArrowIcon = settingAliArrage;
        this.aliLayout = settingAliLayout;
        this.aliTextView = settingAliText;
        this.avatarImage = seting_avatr;
        this.avatarLayout = setingAvatarLayout;
        this.nicknameView = setingIdnet;
        this.nicknameLayout = setingNicknameLayout;
        this.logoutView = setingOutlogin;
        this.phoneView = setingPhone;
        this.wxArrowIcon = settingWxArrage;
        this.wxLayout = settingWxLayout;
        this.wxTextView = settingWxText;
    }

    /**
     * Declared after the constructor but, being final, still assigned there exactly once.
     */
    @NonNull
    public final TitleBarBinding titleBinding;

    /**
     * SettingBindingImpl implements this by storing the user, registering it for change events and
     * scheduling a rebind.
     */
    public abstract void setUser(@Nullable User User);
}
