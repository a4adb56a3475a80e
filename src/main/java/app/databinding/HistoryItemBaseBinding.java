/*
 * Keeps typed handles to the six views of a history row: avatar, money, nickname, order number,
 * content text and time. The constructor takes each view under its layout name and stores it under
 * a different field name; for example, historyOrderno becomes orderNoText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HistoryItemBaseBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;
    public final TextView moneyText;
    public final TextView nicknameText;
    public final TextView orderNoText;
    public final TextView contentText;
    public final TextView timeText;

    /**
     * Parameters are in alphabetical order of their layout names. That is why HistoryItemBinding
     * passes slots 1, 6, 2, 3, 5, 4 in that sequence.
     */
    public HistoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView historyAvtar
        , TextView historyMoney
        , TextView historyNickname
        , TextView historyOrderno
        , TextView historyText
        , TextView historyTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = historyAvtar;
        this.moneyText = historyMoney;
        this.nicknameText = historyNickname;
        this.orderNoText = historyOrderno;
        this.contentText = historyText;
        this.timeText = historyTime;
    }

}
