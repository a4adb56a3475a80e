// Stand-in for ShareSDK's OnekeyShare (not available): show(...) hands the share on to the
// platform's share sheet (ACTION_SEND) and keeps it in lastShown, so a run can see what was shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    public static OnekeyShare lastShown;

    public String title;
    public String text;
    public String url;

    public void setTitle(String title) {
        this.title = title;
    }

    /** The platform's share sheet carries no title link, so it is not kept. */
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The platform's share sheet here sends text only, so the image is not kept. */
    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        lastShown = this;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + " " + url);
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
