/*
 * Declares the views of a screen with eleven numbered entries, plus a close icon and a feedback
 * text. Each entry n has a LinearLayout (problemLayoutN) and two TextViews (problemArrowN and
 * problemTextN). The constructor hands the binding component, root view and local field count to
 * ViewDataBinding and stores each view in a final field. No variables or listeners are declared,
 * so the class only gives callers typed access to views found at inflation time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.view.FontIconView;

/**
 * The FAQ screen: eleven question rows, each with an arrow and a hidden answer, plus close and feedback buttons.
 */
public abstract class ProblemBinding extends ViewDataBinding {
    /**
     * The close control is a FontIconView, so it is declared with that type rather than as a plain
     * TextView.
     */
    @NonNull
    public final FontIconView problemClose;
    /**
     * Fields repeat the same pattern for indexes 1 to 11: a LinearLayout, then an arrow TextView,
     * then a text TextView.
     */
    @NonNull
    public final LinearLayout problemLayout1;
    @NonNull
    public final TextView problemArrow1;
    @NonNull
    public final TextView problemText1;
    @NonNull
    public final LinearLayout problemLayout2;
    @NonNull
    public final TextView problemArrow2;
    @NonNull
    public final TextView problemText2;
    @NonNull
    public final LinearLayout problemLayout3;
    @NonNull
    public final TextView problemArrow3;
    @NonNull
    public final TextView problemText3;
    @NonNull
    public final LinearLayout problemLayout4;
    @NonNull
    public final TextView problemArrow4;
    @NonNull
    public final TextView problemText4;
    @NonNull
    public final LinearLayout problemLayout5;
    @NonNull
    public final TextView problemArrow5;
    @NonNull
    public final TextView problemText5;
    @NonNull
    public final LinearLayout problemLayout6;
    @NonNull
    public final TextView problemArrow6;
    @NonNull
    public final TextView problemText6;
    @NonNull
    public final LinearLayout problemLayout7;
    @NonNull
    public final TextView problemArrow7;
    @NonNull
    public final TextView problemText7;
    @NonNull
    public final LinearLayout problemLayout8;
    @NonNull
    public final TextView problemArrow8;
    @NonNull
    public final TextView problemText8;
    @NonNull
    public final LinearLayout problemLayout9;
    @NonNull
    public final TextView problemArrow9;
    @NonNull
    public final TextView problemText9;
    @NonNull
    public final LinearLayout problemLayout10;
    @NonNull
    public final TextView problemArrow10;
    @NonNull
    public final TextView problemText10;
    @NonNull
    public final LinearLayout problemLayout11;
    @NonNull
    public final TextView problemArrow11;
    @NonNull
    public final TextView problemText11;
    /**
     * The feedback text is the last field and the last constructor argument, after the eleventh
     * entry.
     */
    @NonNull
    public final TextView problemFeedBack;

    /**
     * Arguments are matched by position only. Arrows and texts are both TextView, so swapping two
     * of them still compiles but binds the wrong views. The order here must match the order in
     * which the subclass reads its bindings array.
     */
    public ProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FontIconView problemClose,
            LinearLayout problemLayout1,
            TextView problemArrow1,
            TextView problemText1,
            LinearLayout problemLayout2,
            TextView problemArrow2,
            TextView problemText2,
            LinearLayout problemLayout3,
            TextView problemArrow3,
            TextView problemText3,
            LinearLayout problemLayout4,
            TextView problemArrow4,
            TextView problemText4,
            LinearLayout problemLayout5,
            TextView problemArrow5,
            TextView problemText5,
            LinearLayout problemLayout6,
            TextView problemArrow6,
            TextView problemText6,
            LinearLayout problemLayout7,
            TextView problemArrow7,
            TextView problemText7,
            LinearLayout problemLayout8,
            TextView problemArrow8,
            TextView problemText8,
            LinearLayout problemLayout9,
            TextView problemArrow9,
            TextView problemText9,
            LinearLayout problemLayout10,
            TextView problemArrow10,
            TextView problemText10,
            LinearLayout problemLayout11,
            TextView problemArrow11,
            TextView problemText11,
            TextView problemFeedBack) {
        // The local field count is passed straight through, and ProblemBindingImpl passes 0
        // because nothing on this screen is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.problemClose = problemClose;
        this.problemLayout1 = problemLayout1;
        this.problemArrow1 = problemArrow1;
        this.problemText1 = problemText1;
        this.problemLayout2 = problemLayout2;
        this.problemArrow2 = problemArrow2;
        this.problemText2 = problemText2;
        this.problemLayout3 = problemLayout3;
        this.problemArrow3 = problemArrow3;
        this.problemText3 = problemText3;
        this.problemLayout4 = problemLayout4;
        this.problemArrow4 = problemArrow4;
        this.problemText4 = problemText4;
        this.problemLayout5 = problemLayout5;
        this.problemArrow5 = problemArrow5;
        this.problemText5 = problemText5;
        this.problemLayout6 = problemLayout6;
        this.problemArrow6 = problemArrow6;
        this.problemText6 = problemText6;
        this.problemLayout7 = problemLayout7;
        this.problemArrow7 = problemArrow7;
        this.problemText7 = problemText7;
        this.problemLayout8 = problemLayout8;
        this.problemArrow8 = problemArrow8;
        this.problemText8 = problemText8;
        this.problemLayout9 = problemLayout9;
        this.problemArrow9 = problemArrow9;
        this.problemText9 = problemText9;
        this.problemLayout10 = problemLayout10;
        this.problemArrow10 = problemArrow10;
        this.problemText10 = problemText10;
        this.problemLayout11 = problemLayout11;
        this.problemArrow11 = problemArrow11;
        this.problemText11 = problemText11;
        this.problemFeedBack = problemFeedBack;
    }
}
