/*
 * Holds the name text, avatar image and root layout of a list row, and declares setName, which
 * subclasses implement to put a name into the row on the next rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdapterItemBaseBinding extends ViewDataBinding {

    public  final TextView name;
    public final ImageView avatarImage;
    public final LinearLayout  rootLayout;
    // variables
    public String mName;

    /**
     * The avatar arrives as adapterMyImg and is stored as avatarImage. Callers must pass the views
     * in the order text, image, layout.
     */
    public AdapterItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView name
        , ImageView adapterMyImg
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.avatarImage = adapterMyImg;
        this.rootLayout = rootLayout;
    }

    /**
     * The subclass stores the value, sets bit 0x1 and then calls requestRebind().
     */
    public abstract void setName(String Name);

}
