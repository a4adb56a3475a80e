/*
 * A tab view: it inflates lottie_tab_view, reads its colors, text size, icons, name and initial
 * selected state from XML attributes, and applies them. selected and unSelected swap the label
 * color and icon between the two styles, and showMsg shows or hides a count badge. These methods
 * use child views that init sets, and only the two constructors that take an AttributeSet run
 * init.
 */
package com.brirelor.model1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelor.model1.R;

import app.image.StyleableAttrs;

public class LottieTabView extends FrameLayout {
    //Tab组件中的字体显示颜色:未被选中
    private int mTextNormalColor;
    //Tab组件中的字体显示颜色:被选中
    private int mTextSelectColor;
    //Tab组件中的字体大小
    private float mTextSize;
    //Tab组件中未被选中的图标
    private Drawable mIconNormal;
    //Tab组件中被选中的图标
    private Drawable mIconSelected;
    //是否被选中,初始为没有被选中
    private boolean isSelected;
    //Tab 图标View
    private ImageView mLottieView;
    //Tab 的名称
    private TextView mTabNameView;
    private String mTabName;
    //提示未阅读消息的View
    private TextView mMsgView;
    //动画资源文件的路径
    private String mAnimationPath;
    public LottieTabView(Context context) {
        super(context);
    }

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }
    public LottieTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Indices 0–7 below are positions within StyleableAttrs.lottieTabView; reordering that array
        // changes which attribute each read returns.
        TypedArray ta = context.obtainStyledAttributes(attrs,StyleableAttrs.lottieTabView);
        // Defaults when an attribute is absent: gray normal text, blue selected text, and a
        // 20-pixel size.
        mTextNormalColor = ta.getColor(5,Color.GRAY);
        mTextSelectColor = ta.getColor(6,Color.BLUE);
        // getDimension returns pixels, which is why setTextSize later uses COMPLEX_UNIT_PX.
        mTextSize = ta.getDimension(7,20);
        mIconNormal = ta.getDrawable(0);
        mIconSelected = ta.getDrawable(1);
        mAnimationPath = ta.getString(2);
        mTabName = ta.getString(3);
        isSelected = ta.getBoolean(4,false);
        // The TypedArray is recycled only after all eight reads, and nothing reads it afterwards.
        ta.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with a null parent, so layout attributes on its root are dropped.
        // addView then gives it this FrameLayout's default layout parameters.
        View mContent = LayoutInflater.from(context).inflate(R.layout.lottie_tab_view,null,false);
        mLottieView = mContent.findViewById(R.id.animation_view);
        mTabNameView = mContent.findViewById(R.id.tab_name);
        mTabNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        mTabNameView.setTextColor(mTextNormalColor);
        mTabNameView.setText(mTabName);
        mMsgView = mContent.findViewById(R.id.msg_view);
        addView(mContent);

        // The initial state is applied after the views are found and the content is added, because
        // selected and unSelected write to those views.
        if(isSelected){
           selected();
        }else {
           unSelected();
        }
    }

    /**
     * 被选中的时候调用
     */
    public void selected(){
        mTabNameView.setTextColor(mTextSelectColor);
        mLottieView.setImageDrawable(mIconSelected);
    }

    public void showMsg(int count){
        // The badge shows counts from 1 to 99 as digits and caps larger counts as text. For
        // example, 5 shows "5", 150 shows "99+", and 0 or any negative value hides the badge with
        // GONE.
        if (count>0&&count<=99){
            mMsgView.setVisibility(VISIBLE);
            mMsgView.setText(""+count);
        }else if (count>99){
            mMsgView.setVisibility(VISIBLE);
            mMsgView.setText("99+");
        }else {
            mMsgView.setVisibility(GONE);
        }
    }

    /**
     * 切换到未被选中的状态
     */
    public void unSelected(){
        mTabNameView.setTextColor(mTextNormalColor);
        mLottieView.setImageDrawable(mIconNormal);
    }
}
