/*
 * Edits either the current session user's nickname (intent extra "type" 1, the default) or
 * signature (any other type) in one text field with a length counter. Submitting trims the text,
 * rejects empty input, shows a progress dialog and asks for confirmation; confirming calls
 * updateProfile, which for a nickname posts it and, on status "200", returns it to the caller
 * through setResult and closes. The finish override clears input-method references to this
 * activity's views before closing.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.entity.User;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.SignBinding;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.RequestCallback;
import app.store.UserSession;
import app.util.ClickThrottle;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class NickSignActivity extends AppCompatActivity implements View.OnClickListener {


    public Activity activity;
    public int type;
    public SignBinding binding;
    /**
     * Result code given to setResult along with a "nickname" extra after a successful update.
     */
    public static int resultCode = 0x4e;
    public User user;
    /**
     * Shown in onSubmit before the confirmation dialog and dismissed on each later path: cancel,
     * the non-nickname branch, onSuccess and onFinish.
     */
    public ProgressDialog progressDialog;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(binding.signEditText);
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void finish() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field field;

        // 清除输入法管理器中仍指向本页面的视图引用
        for (String str : arr) {
            try {
                field = InputMethodManager.class.getDeclaredField(str);
                field.setAccessible(true);
                Object obj = field.get(imm);
                if (obj != null && obj instanceof View) {
                    View v = (View) obj;
                    if (v.getContext() == this) {
                        field.set(imm, null);
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                break;
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                break;
            }
        }
        super.finish();
    }

    private void onBackClicked(View v) {
        this.finish();
    }


    private void onSubmit() {
        // The emptiness check uses the trimmed text, so whitespace-only input shows the no_empty
        // toast for 2500 ms; ClickThrottle then drops rapid repeats before the spinner and
        // confirmation dialog appear.
        String content = binding.signEditText.getText().toString().trim();

        if (StringUtils.isEmpty(content)) {
            ToastUtil.showStyledToast(activity, getString(R.string.no_empty), 2500L, 2);
            return;
        }
        if (ClickThrottle.isFastClick(activity)) {
            return;
        }

        progressDialog.show();

        new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.general_prompt))
                .setMessage("确定修改吗？")
                .setPositiveButton(getString(R.string.affirm), (dialog, which) -> updateProfile(content, dialog, which))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    progressDialog.dismiss();
                })
                .show();

    }

    private void updateProfile(String content, DialogInterface dialog, int which) {
        // Only type 1 sends a request; other types close the spinner and show a toast.
        if (type == 1) {
            String url = "/user/updaNickName";
            // Sends the trimmed nickname and the session user's userId to this relative path; the
            // result is read in onFinish, while onSuccess only dismisses the spinner and shows
            // ToastUtil's no-network toast.
            ApiClient.request(url).params("nickname", content)
                    .params("userid", user.userId)
                    .execute(new RequestCallback<String>() {
                        @Override
                        public void onSuccess(ApiResponse<String> response) {
                            super.onSuccess(response);
                            progressDialog.dismiss();
                            ToastUtil.showNoNetToast(activity);
                        }

                        @Override
                        public void onFinish(ApiResponse<String> response) {
                            super.onFinish(response);
                            // response.message is parsed as a JSON object and its "status" decides
                            // the outcome: "200" returns the nickname to the caller and closes,
                            // another value goes to showCodeMessage, and a missing status shows
                            // nothing; the spinner is dismissed in all three cases.
                            String json = response.message;
                            JSONObject jsonObject = JSON.parseObject(json);
                            String status = jsonObject.getString("status");
                            if (status != null) {
                                if (status.equals("200")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("nickname", content);
                                    NickSignActivity.this.setResult(resultCode, intent);
                                    NickSignActivity.this.finish();
                                } else {
                                    ToastUtil.showCodeMessage(activity, status, null);
                                }
                            }
                            progressDialog.dismiss();
                        }

                    });
        } else {
            progressDialog.dismiss();
            ToastUtil.showGrayToast(this.activity, "未完善");
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Activity activity = new WeakReference<>(this).get();
        this.activity = activity;
        ScreenUtils.setStatusBarTransparent(activity);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_nick_sign);
        binding.titleBar.backButton.setOnClickListener(this::onBackClicked);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.plese_weit));
        user = UserSession.getInstance().getUser();
        // A missing extra defaults to 1, the nickname mode.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            binding.titleBar.titleText.setText("修改昵称");
            if (!StringUtils.isEmpty(user.nickname)) {
                binding.signEditText.setText(user.nickname);
            }
            // Puts the cursor after any prefilled text and sets the counter to its length over the
            // limit, e.g. a 5-character nickname shows "5/12".
            binding.signEditText.setSelection(binding.signEditText.getText().toString().length());
            binding.countText.setText(binding.signEditText.getText().toString().length() + "/12");
            if (StringUtils.isEmpty(user.nickname)) {
                binding.submitButton.setEnabled(false);
                binding.signEditText.setHint("请填写昵称");
                binding.countText.setText("0/12");
            } else {
                binding.submitButton.setEnabled(true);
            }

            // LengthFilter caps typed and pasted input at 12 characters; the signature branch uses
            // 100.
            binding.signEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        } else {
            binding.titleBar.titleText.setText("修改签名");
            if (!StringUtils.isEmpty(user.description)) {
                binding.signEditText.setText(user.description);
            }
            binding.signEditText.setSelection(binding.signEditText.getText().toString().length());
            binding.countText.setText(binding.signEditText.getText().toString().length() + "/100");
            if (StringUtils.isEmpty(user.description)) {
                binding.submitButton.setEnabled(false);
                binding.signEditText.setHint("请填写个性签名");
                binding.countText.setText("0/100");
            } else {
                binding.submitButton.setEnabled(true);
            }
            binding.signEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        }

        binding.submitButton.setOnClickListener(this);

        binding.signEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After any edit the counter shows only the trimmed length, without the "/12" or
                // "/100" limit, while the button follows the untrimmed length; e.g. "  ab " shows
                // 2 and enables the button, and "   " shows 0 yet still enables it, leaving
                // onSubmit to reject it.
                binding.countText.setText(String.valueOf(binding.signEditText.getText().toString().trim().length()));
                binding.submitButton.setEnabled(binding.signEditText.getText().toString().length() > 0);
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home item closes through the finish override, so the input-method cleanup
        // runs on this path too.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Only a view with id btn_sumit submits; submitButton is registered with this listener in
        // onCreate.
        if (view.getId() == R.id.btn_sumit) {
            onSubmit();
        }
    }

}
