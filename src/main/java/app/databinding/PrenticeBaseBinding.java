/*
 * Holds the views of a prentice screen: an included title bar binding named titel, an avatar, code
 * and nickname texts, a search edit with its seqch text, a SmartRefreshLayout around a
 * RecyclerView, a loading view and the nodaView stub. The constructor stores each view under a
 * field name that differs from its parameter; for example, prenticeAvtar becomes avatarImage.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PrenticeBaseBinding extends ViewDataBinding {

    /**
     * A child binding, not a view. The parent binding drives its invalidation, pending checks and
     * execution.
     */
    public final TitleBarBinding titel;
    public final LinearLayout loadingView;
    public final androidx.databinding.ViewStubProxy nodaView;
    public final CircleImageView avatarImage;
    public final TextView codeText;
    public final LinearLayout promptLayout;
    public final TextView nicknameText;
    public final TextView seqchText;
    public final EditText seqchEdit;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass casts each argument from its mapBindings slot in exactly this order.
     * prenticeTitel must be the TitleBarBinding built for the include.
     */
    public PrenticeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBinding prenticeTitel
        , LinearLayout loadingView
        , androidx.databinding.ViewStubProxy nodaView
        , CircleImageView prenticeAvtar
        , TextView prenticeCode
        , LinearLayout prenticeLayout
        , TextView prenticeNickname
        , TextView prenticeSeqch
        , EditText prenticeSeqchEdit
        , RecyclerView recyclerView
        , ClassicsHeader refresh
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass calls titel.invalidateAll(), titel.hasPendingBindings() and executeBindingsOn(titel) without a null check, so titel must
        // be non-null.
        this.titel = prenticeTitel;
        this.loadingView = loadingView;
        this.nodaView = nodaView;
        this.avatarImage = prenticeAvtar;
        this.codeText = prenticeCode;
        this.promptLayout = prenticeLayout;
        this.nicknameText = prenticeNickname;
        // prenticeSeqch is kept as seqchText and prenticeSeqchEdit as seqchEdit.
        this.seqchText = prenticeSeqch;
        this.seqchEdit = prenticeSeqchEdit;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
