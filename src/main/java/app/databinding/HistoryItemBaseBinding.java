package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of one history row. Parameters come in name order, not slot order, so money comes second
 * although it sits in slot 6.
 */
public abstract class HistoryItemBaseBinding extends ViewDataBinding {

    public final CircleImageView historyAvtar;
    public final TextView historyMoney;
    public final TextView historyNickname;
    public final TextView historyOrderno;
    public final TextView historyText;
    public final TextView historyTime;

    public HistoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView historyAvtar
        , TextView historyMoney
        , TextView historyNickname
        , TextView historyOrderno
        , TextView historyText
        , TextView historyTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyAvtar = historyAvtar;
        this.historyMoney = historyMoney;
        this.historyNickname = historyNickname;
        this.historyOrderno = historyOrderno;
        this.historyText = historyText;
        this.historyTime = historyTime;
    }

}
