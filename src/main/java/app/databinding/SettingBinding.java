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

/**
 * Views of the settings screen, the included title bar binding, and the user whose id and nickname
 * the subclass shows.
 */
public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final FontIconView settingAliArrage;
    @NonNull
    public final LinearLayout settingAliLayout;
    @NonNull
    public final TextView settingAliText;
    @NonNull
    public final CircleImageView seting_avatr;
    @NonNull
    public final LinearLayout setingAvatarLayout;
    @NonNull
    public final TextView setingIdnet;
    @NonNull
    public final LinearLayout setingNicknameLayout;
    @NonNull
    public final TextView setingOutlogin;
    @NonNull
    public final TextView setingPhone;
    @NonNull
    public final FontIconView settingWxArrage;
    @NonNull
    public final LinearLayout settingWxLayout;
    @NonNull
    public final TextView settingWxText;
    public User mUser;

    /**
     * The argument order must match the super call in SettingBindingImpl. Swapping two arguments
     * of the same type still compiles but binds the wrong view.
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
        this.settingAliArrage = settingAliArrage;
        this.settingAliLayout = settingAliLayout;
        this.settingAliText = settingAliText;
        this.seting_avatr = seting_avatr;
        this.setingAvatarLayout = setingAvatarLayout;
        this.setingIdnet = setingIdnet;
        this.setingNicknameLayout = setingNicknameLayout;
        this.setingOutlogin = setingOutlogin;
        this.setingPhone = setingPhone;
        this.settingWxArrage = settingWxArrage;
        this.settingWxLayout = settingWxLayout;
        this.settingWxText = settingWxText;
    }

    /**
     * This field is final yet declared after the constructor. Java allows that because the
     * constructor assigns it exactly once.
     */
    @NonNull
    public final TitleBarBinding titleBinding;

    public abstract void setUser(@Nullable User User);
}
