/*
 * Shows eleven question panels that expand and collapse on tap, plus a close button and a link to
 * FeedBackActivity. Each panel N has a header problemLayoutN wired to toggleN, an answer
 * problemTextN, an arrow problemArrowN and a flag isExpandedN. The flag alone decides which branch
 * a tap takes. Panels are independent, so any number can be open at once.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brirelor.model1.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ProblemBinding;
import app.util.AnimationUtil;
import app.util.ScreenUtils;

import java.lang.ref.WeakReference;

public class ProblemActivity extends AppCompatActivity {
    /**
     * All flags start false, so the first tap on any panel takes the expand branch, whatever
     * visibility the layout gave the answer.
     */
    public boolean isExpanded1 = false;
    public boolean isExpanded2 = false;
    public boolean isExpanded3 = false;
    public boolean isExpanded4 = false;
    public boolean isExpanded5 = false;
    public boolean isExpanded6 = false;
    public boolean isExpanded7 = false;
    public boolean isExpanded8 = false;
    public boolean isExpanded9 = false;
    public boolean isExpanded10 = false;
    public boolean isExpanded11 = false;
    /**
     * Set in onCreate before any click listener is attached, so the toggles use it without a null
     * check.
     */
    public ProblemBinding binding;
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final WeakReference<ProblemActivity> weakActivity = new WeakReference<>(this);
        Activity wAdc = weakActivity.get();
        activity=wAdc;
        // super.onCreate runs before setContentView. The activity reference is taken earlier but
        // is not used until after this call.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(wAdc, R.layout.activity_problem);
        ScreenUtils.setStatusBarTransparent(activity);
        binding.problemClose.setOnClickListener(this::onBackClick);
        binding.problemLayout1.setOnClickListener(this::toggle1);
        binding.problemLayout2.setOnClickListener(this::toggle2);
        binding.problemLayout3.setOnClickListener(this::toggle3);
        binding.problemLayout4.setOnClickListener(this::toggle4);
        binding.problemLayout5.setOnClickListener(this::toggle5);
        binding.problemLayout6.setOnClickListener(this::toggle6);
        binding.problemLayout7.setOnClickListener(this::toggle7);
        binding.problemLayout8.setOnClickListener(this::toggle8);
        binding.problemLayout9.setOnClickListener(this::toggle9);
        binding.problemLayout10.setOnClickListener(this::toggle10);
        binding.problemLayout11.setOnClickListener(this::toggle11);
        binding.problemFeedBack.setOnClickListener(this::openFeedback);
    }

    /**
     * Collapsing hides the answer with GONE, which takes it out of the layout so the panels below
     * move up, and turns the arrow back to 0°. Expanding shows the answer, attaches the translate
     * animation from AnimationUtil, and turns the arrow to 90°.
     */
    private void toggle1(View view) {
        if (isExpanded1) {
            binding.problemText1.setVisibility(View.GONE);
            // rotation() animates to an absolute angle, so repeated taps alternate between 0° and
            // 90° without drift, even when a tap lands mid-animation.
            binding.problemArrow1.animate().rotation(0f);
            isExpanded1 = false;
        } else {
            binding.problemText1.setVisibility(View.VISIBLE);
            binding.problemText1.setAnimation( AnimationUtil.createTranslateAnimation() );
            binding.problemArrow1.animate().rotation(90f);
            isExpanded1 = true;
        }
    }

    /**
     * Same steps as toggle1 for panel 2. It reads and flips only isExpanded2.
     */
    private void toggle2(View view) {
        if (isExpanded2) {
            binding.problemText2.setVisibility(View.GONE);
            binding.problemArrow2.animate().rotation(0f);
            isExpanded2 = false;
        } else {
            binding.problemText2.setVisibility(View.VISIBLE);
            binding.problemText2.setAnimation( AnimationUtil.createTranslateAnimation() );
            binding.problemArrow2.animate().rotation(90f);
            isExpanded2 = true;
        }
    }

    /**
     * Panel 3: reads and flips only isExpanded3, and touches only problemText3 and problemArrow3.
     */
    private void toggle3(View view) {
        if (isExpanded3) {
            binding.problemText3.setVisibility(View.GONE);
            binding.problemArrow3.animate().rotation(0f);
            isExpanded3 = false;
        } else {
            binding.problemText3.setVisibility(View.VISIBLE);
            binding.problemText3.setAnimation( AnimationUtil.createTranslateAnimation() );
            binding.problemArrow3.animate().rotation(90f);
            isExpanded3 = true;
        }
    }

    /**
     * Panel 4: reads and flips only isExpanded4; the other panels keep their state.
     */
    private void toggle4(View view) {
        if (isExpanded4) {
            binding.problemText4.setVisibility(View.GONE);
            binding.problemArrow4.animate().rotation(0f);
            isExpanded4 = false;
        } else {
            binding.problemText4.setVisibility(View.VISIBLE);
            binding.problemText4.setAnimation( AnimationUtil.createTranslateAnimation() );
            binding.problemArrow4.animate().rotation(90f);
            isExpanded4 = true;
        }
    }

    /**
     * Panel 5: reads and flips only isExpanded5.
     */
    private void toggle5(View view) {
        if (isExpanded5) {
            binding.problemText5.setVisibility(View.GONE);
            binding.problemArrow5.animate().rotation(0f);
            isExpanded5 = false;
        } else {
            binding.problemText5.setVisibility(View.VISIBLE);
            binding.problemText5.setAnimation( AnimationUtil.createTranslateAnimation() );
            binding.problemArrow5.animate().rotation(90f);
            isExpanded5 = true;
        }
    }

    /**
     * Panel 6: reads and flips only isExpanded6.
     */
    private void toggle6(View view) {
        if (isExpanded6) {
            binding.problemText6.setVisibility(View.GONE);
            binding.problemArrow6.animate().rotation(0f);
            isExpanded6 = false;
        } else {
            binding.problemText6.setVisibility(View.VISIBLE);
            binding.problemText6.setAnimation( AnimationUtil.createTranslateAnimation() );
            binding.problemArrow6.animate().rotation(90f);
            isExpanded6 = true;
        }
    }

    /**
     * Panel 7: reads and flips only isExpanded7.
     */
    private void toggle7(View view) {
        if (isExpanded7) {
            binding.problemText7.setVisibility(View.GONE);
            binding.problemArrow7.animate().rotation(0f);
            isExpanded7 = false;
        } else {
            binding.problemText7.setVisibility(View.VISIBLE);
            binding.problemText7.setAnimation( AnimationUtil.createTranslateAnimation() );
            binding.problemArrow7.animate().rotation(90f);
            isExpanded7 = true;
        }
    }

    /**
     * Panel 8: reads and flips only isExpanded8.
     */
    private void toggle8(View view) {
        if (isExpanded8) {
            binding.problemText8.setVisibility(View.GONE);
            binding.problemArrow8.animate().rotation(0f);
            isExpanded8 = false;
        } else {
            binding.problemText8.setVisibility(View.VISIBLE);
            binding.problemText8.setAnimation( AnimationUtil.createTranslateAnimation() );
            binding.problemArrow8.animate().rotation(90f);
            isExpanded8 = true;
        }
    }

    /**
     * Panel 9: reads and flips only isExpanded9.
     */
    private void toggle9(View view) {
        if (isExpanded9) {
            binding.problemText9.setVisibility(View.GONE);
            binding.problemArrow9.animate().rotation(0f);
            isExpanded9 = false;
        } else {
            binding.problemText9.setVisibility(View.VISIBLE);
            binding.problemText9.setAnimation( AnimationUtil.createTranslateAnimation() );
            binding.problemArrow9.animate().rotation(90f);
            isExpanded9 = true;
        }
    }

    /**
     * Panel 10: reads and flips only isExpanded10.
     */
    private void toggle10(View view) {
        if (isExpanded10) {
            binding.problemText10.setVisibility(View.GONE);
            binding.problemArrow10.animate().rotation(0f);
            isExpanded10 = false;
        } else {
            binding.problemText10.setVisibility(View.VISIBLE);
            binding.problemText10.setAnimation( AnimationUtil.createTranslateAnimation() );
            binding.problemArrow10.animate().rotation(90f);
            isExpanded10 = true;
        }
    }

    /**
     * Panel 11, the last one wired in onCreate: reads and flips only isExpanded11.
     */
    private void toggle11(View view) {
        if (isExpanded11) {
            binding.problemText11.setVisibility(View.GONE);
            binding.problemArrow11.animate().rotation(0f);
            isExpanded11 = false;
        } else {
            binding.problemText11.setVisibility(View.VISIBLE);
            binding.problemText11.setAnimation( AnimationUtil.createTranslateAnimation() );
            binding.problemArrow11.animate().rotation(90f);
            isExpanded11 = true;
        }
    }

    /**
     * Bound to problemClose. It ends the screen without touching the panel flags.
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Opens FeedBackActivity on top. This screen is not finished, so it stays in the back stack.
     */
    private void openFeedback(View view) {
        startActivity( new Intent(activity, FeedBackActivity.class) );
    }
}
