package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the prentice screen, plus the included title binding that the subclass tracks as local
 * field 0.
 */
public abstract class PrenticeBaseBinding extends ViewDataBinding {

    public final TitelBinding titel;
    public final LinearLayout loadingView;
    public final f.m.j_2 nodaView;
    public final CircleImageView prenticeAvtar;
    public final TextView prenticeCode;
    public final LinearLayout prenticeLayout;
    public final TextView prenticeNickname;
    public final TextView prenticeSeqch;
    public final EditText prenticeSeqchEdit;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The title binding arrives as prenticeTitel but is stored as titel. Keep the parameter order
     * in step with the subclass casts.
     */
    public PrenticeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitelBinding prenticeTitel
        , LinearLayout loadingView
        , f.m.j_2 nodaView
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
        // The subclass calls titel.u(), titel.s() and k(titel) without a null check, so titel must
        // be non-null.
        this.titel = prenticeTitel;
        this.loadingView = loadingView;
        this.nodaView = nodaView;
        this.prenticeAvtar = prenticeAvtar;
        this.prenticeCode = prenticeCode;
        this.prenticeLayout = prenticeLayout;
        this.prenticeNickname = prenticeNickname;
        this.prenticeSeqch = prenticeSeqch;
        this.prenticeSeqchEdit = prenticeSeqchEdit;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
