/*
 * Click handler for a row's confirm button. It ignores rows already confirmed and rapid repeat
 * clicks, then shows the adapter's progress dialog. It sends a GET to /prentice/updaConfirm with
 * the row's prenticeUserid and the adapter's userId, and leaves the reply and the dialog dismissal
 * to ConfirmCallback.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import com.brirelor.model1.bean.Prentice;

import app.net.ApiClient;
import app.net.GetRequest;
import app.util.ClickThrottle;

public class ConfirmClickListener implements View.OnClickListener {
    public final Prentice prentice;
    public final PrenticeAdapter adapter;

    public ConfirmClickListener(PrenticeAdapter adapter, Prentice prentice) {
        this.adapter = adapter;
        this.prentice = prentice;
    }

    @Override
    public void onClick(View v) {
        if (prentice.confirm != 0) return;
        if (ClickThrottle.isFastClick((Activity) adapter.context)) return;
        adapter.progressDialog.show();
        GetRequest request = ApiClient.request("/prentice/updaConfirm");
        request.addParam("prenticeid", prentice.prenticeUserid);
        request.addParam("myuserid", adapter.userId);
        request.execute(new ConfirmCallback(this));

    }
}
