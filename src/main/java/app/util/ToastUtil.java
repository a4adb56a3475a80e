/*
 * Turns server and SDK error codes into text for the user and shows messages as toasts.
 * showCodeMessage and showErrorCode map numeric codes through if-else chains to fixed strings or
 * resources, then post a gray toast on the UI thread. showStyledToast instead reuses or adds a
 * ToastLayout in the activity's content view and colors it by type. The gray and transparent
 * toasts each build a fresh TextView toast on every call.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelor.model1.R;
import com.brirelor.model1.view.ToastLayout;

import app.log.common.Logger;

public class ToastUtil {
    /**
     * Shared height passed as given to every styled toast. It is read again on each
     * showStyledToast call.
     */
    public static int toastHeight = 60;

    /**
     * The chosen text is returned at once, while the toast and onShown run later on the UI thread.
     */
    public static String showCodeMessage(final Activity activity, String status, final androidx.lifecycle.Observer<Integer> onShown) {
        try {
            String message;
            // A null or non-numeric status throws here and goes to the catch, which returns the
            // unknown-error resource without showing any toast. For example, "abc" shows nothing.
            final int code = Integer.parseInt(status);
            //0.系统性错误
            if (886 == code) { //886:请重新登录
                message = activity.getString(R.string.no_login);
            } else if (200 == code) {//200成功
                message = activity.getString(R.string.success);
            } else if (1000 == code) {//1000：已被删除
                message = "已被删除";
            } else if (1001 == code) {//1001：已超时
                message = "已超时";
            } else if (1002 == code) { //1002：请求过于频繁
                message = "请求过于频繁";
            } else if (1003 == code) {//1003：非法请求
                message = "非法请求";
            } else if (1008 == code) {//1008：余额不足
                message = "余额不足";
            } else if (1011 == code) {//1011：没有发现更多数据
                message = "没有发现更多数据";
            } else if (1012 == code) {//1012：不能为空
                message = "不能为空";
            } else if (1013 == code) {//1013：没有注册
                message = "没有注册";
            } else if (1015 == code) {//1015：已经被注册
                message = "已经被注册";
            } else if (1016 == code) {//1016：注册失败
                message = "注册失败";
            } else if (1004 == code) {//1004：无法获取您的手机号
                message = "无法获取您的手机号";
            } else if (1017 == code) {//1017：打卡失败，请返回重试
                message = "打卡失败，请返回重试";
            } else if (1018 == code) {//1018：已经打卡，请返回重试
                message = "已经打卡，请返回重试";
            } else if (1019 == code) {//1019：打卡不在同一天，请返回重新打卡
                message = "打卡不在同一天，请返回重新打卡";
            } else if (1020 == code) {//1020：离上次打卡未超过1个小时
                message = "离上次打卡未超过1个小时";
            } else if (1021 == code) {//1021：今天本类型砸金蛋次数满了
                message = "今天本类型砸金蛋次数满了";
            } else if (1022 == code) {//1022：今天已经领取签到奖励了
                message = "今天已经领取签到奖励了";
            } else if (1024 == code) {//1024：已经绑定了,请重试
                message = "已经绑定了,请重试";
            } else if (1025 == code) {//1025：没有发现此人
                message = "没有发现此人";
            } else if (1026 == code) {//1026：已经成功拜师了
                message = "已经成功拜师了";
            } else if (1029 == code) {//1029：短信发送失败,抱歉😭
                message = "短信发送失败,抱歉😭";
            } else if (1030 == code) {//1030：验证码不正确
                message = "验证码不正确";
            } else if (1031 == code) {//1031：验证码已过期，请重新发送
                message = "验证码已过期，请重新发送";
            } else {
                message = activity.getString(R.string.unknow_eeor);
            }
            final String text = message;
            activity.runOnUiThread(() -> {
                showGrayToast(activity, text);
                // onShown receives the parsed int. For example, status "1030" passes 1030, after
                // the toast has been shown.
                if (onShown != null) onShown.onChanged(code);//执行onShown类
            });
            return text;
        } catch (Exception e) {
            return activity.getString(R.string.unknow_eeor);
        }

    }

    /**
     * Same mapping idea as showCodeMessage, but it takes an int, logs it first, returns nothing
     * and falls back to R.string.no_eeor.
     */
    public static void showErrorCode(final Activity activity, int code) {
        Logger.log("错误了:" + code);
        String text;
        // Checks run from top to bottom and no code appears in two branches. Several codes share
        // one message; for example, 9006, 9007, 1006 and 1007 all give the daily-limit text.
        if (9005 == code || 1010 == code) {
            text = "速度过快，请1分钟再试";
        } else if (9006 == code || 9007 == code || 1006 == code || 1007 == code) {
            text = "今日一键登陆已上限，请更换其他其他方式";
        } else if (9001 == code) {
            text = "本手机号码和绑定的手机号不一致";
        } else if (2003 == code || 2013 == code) {
            text = "您的数据流量必须打开";
        } else if (2002 == code) {
            text = "sdk初始化失败";
        } else if (2005 == code) {
            text = "请求超时";
        } else if (2009 == code || 6004 == code || 7002 == code) {
            text = "正在认证中，稍后再试";
        } else if (2017 == code) {
            text = "无法连接运营商";
        } else if (2016 == code) {
            text = "检查是否有电话卡,一键认证失败";
        } else if (6006 == code) {
            text = "超时，请重新获取";
        } else if (2010 == code) {
            text = "未开启读取手机状态权限";
        } else if (6001 == code) {
            text = "获取手机号失败，请确保数据流量已经开启！";
        } else if (871105 == code) {
            text = "请求的用户信息不存在";
        } else if (871104 == code || 871103 == code) {
            text = "服务器内部错误";
        } else if (871302 == code) {
            text = "发送消息的消息体过大，整个消息体大小不能超过4k";
        } else if (871305 == code) {
            text = "名称不合法";
        } else if (871306 == code) {
            text = "输入不合法";
        } else if (871307 == code) {
            text = "成员列表中有用户不存在";
        } else if (871310 == code) {
            text = "网络连接已断开，请检查网络";
        } else if (871311 == code) {
            text = "用户未设定头像，下载头像失败";
        } else if (871317 == code) {
            text = "操作目标用户不能是自己";
        } else if (871323 == code) {
            text = "请求的聊天室信息未找到，该聊天室不存在";
        } else if (871326 == code) {
            text = "不支持的操作，例如聊天室撤回消息";
        } else if (871402 == code || 871403 == code) {
            text = "文件上传失败！";
        } else if (871404 == code) {
            text = "文件下载失败！";
        } else if (811006 == code) {
            text = "群主不能删除自己";
        } else if (805004 == code) {
            text = "备注名不能为空";
        } else if (871303 == code) {
            text = "账号登录名有误";
        } else {
            text = activity.getString(R.string.no_eeor);
        }
        // Unlike showCodeMessage, the text is chosen on the calling thread and only the toast is
        // posted.
        activity.runOnUiThread(() -> showGrayToast(activity, text));
    }

    public static void showNoNetToast(final Activity activity) {
        // Posted to the UI thread because showStyledToast changes the view tree. Type 3 picks the
        // warning look.
        activity.runOnUiThread(() -> {
            String message = activity.getString(R.string.no_net);
            showStyledToast(activity, message, 2500, 3);
        });
    }

    /**
     * Must run on the UI thread. rl_toast is looked up in the whole activity, so a layout added by
     * one call is reused by later calls instead of being stacked.
     */
    public static void showStyledToast(final Activity context, String message, long durationMillis, int type) {
        View view = context.findViewById(R.id.rl_toast);

        ToastLayout toastLayout;
        if (view == null) {
            toastLayout = new ToastLayout(context);
            context.addContentView(toastLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            // rl_toast's parent must be a ToastLayout, or this cast throws ClassCastException.
            toastLayout = (ToastLayout) view.getParent();
        }

        // Any type other than 1, 2 or 3 keeps the color and icon the layout already has.
        if (type == 1) {
            toastLayout.setBgColor(R.drawable.button_color_success);
            toastLayout.setIcon(R.drawable.sccuess);
        } else if (type == 2) {
            toastLayout.setBgColor(R.drawable.button_color_fail);
            toastLayout.setIcon(R.drawable.eeor);
        } else if (type == 3) {
            toastLayout.setBgColor(R.drawable.button_color_waning);
            toastLayout.setIcon(R.drawable.waning);
        }
        toastLayout.setContent(message);
        toastLayout.setHeight(toastHeight);
        toastLayout.showToast(durationMillis);
    }

    //普通提示
    public static void showGrayToast(Context context, String message) {
        // A new Toast with its own TextView is made on each call. No duration is set, so the Toast
        // default applies.
        Toast toast = new Toast(context);
        TextView view = new TextView(context);
        view.setBackgroundResource(R.drawable.button_color_gray_round_pading);

        view.setTextColor(context.getResources().getColor(R.color.black4));
        view.setText(message);
        toast.setView(view);
        toast.show();
    }

    /**
     * Same as showGrayToast, but with white text on R.drawable.button_color_transparent.
     */
    public static void showTransparentToast(Context context, String message) {
        Toast toast = new Toast(context);
        TextView view = new TextView(context);
        view.setBackgroundResource(R.drawable.button_color_transparent);

        view.setTextColor(context.getResources().getColor(R.color.white));
        view.setText(message);
        toast.setView(view);
        toast.show();
    }
}
