/*
 * Pages the money history of one user, whose id is held in userId, through InviteMoneyModel and
 * MoneyHistoryAdapter, and adds a search box for looking up another user by id. A search click
 * must pass three checks: the id is non-empty, it is not the last id that found nobody, and it is
 * not a rapid click. It then shows a progress dialog and calls /prentice/getUser with the typed id
 * and the owner's id. A reply with data fills and shows a dialog that is built on first use and
 * reused. A reply without data records the id in lastSearchId and shows a not-found toast, with
 * both UI steps posted to the UI thread.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.MoneyHistroy;
import com.brirelor.model1.bean.Prentice;
import com.brirelor.model1.model.InviteMoneyModel;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import app.adapter.MoneyHistoryAdapter;
import app.base.ListFragment;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.JsonResponseParser;
import app.net.RequestCallback;
import app.store.UserSession;
import app.util.ClickThrottle;
import app.util.DataFormatter;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.ToastUtil;

public class PrenticeFragment extends ListFragment<MoneyHistroy, InviteMoneyModel> {
    public ProgressDialog progressDialog;
    /**
     * Id of the latest search that found nobody. It is set only on a miss and never cleared. After
     * a miss for id A and a hit for id B, typing A again shows the not-found toast without sending
     * a request.
     */
    public String lastSearchId;
    /**
     * This is the owner's id, sent as `myuserid`. The search click handler sends the typed id as
     * the local `prenticeId`.
     */
    public final String userId;
    /**
     * findView and the views declared below are created together on the first successful search
     * and reused afterwards. A null findView means the dialog does not exist yet.
     */
    public View findView;
    public Dialog findDialog;
    public ImageView avatarView;
    public TextView nicknameView, idView, taskCountView, moneyView;

    public PrenticeFragment(String userid) {
        this.userId = userid;
    }

    /**
     * The system re-creates a restored page through this one; the owner is the session's user, as
     * the activity gives it.
     */
    public PrenticeFragment() {
        this(UserSession.getInstance().getUserId());
    }

    @Override
    public PagedListAdapter createAdapter() {
        return new MoneyHistoryAdapter(getActivity()) {
            @Override
            public void onCurrentListChanged(PagedList<MoneyHistroy> last, PagedList<MoneyHistroy> next) {
                // The list jumps to the top only when the new list lacks an item of the old one; a
                // list that only grew keeps its position.
                if (last != null && next != null && !next.containsAll(last)) {
                    recyclerView.scrollToPosition(0);
                }
            }
        };
    }

    @Override
    public void observeData() {
        // The owner's id is the only value this page passes to the model.
        viewModel.setUserid(userId);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // One progress dialog is built each time the view is set up, and it is reused across
        // searches.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.plese_weit));
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String prenticeId = binding.prenticeSeqchEdit.getText().toString().trim();
                if (StringUtils.isEmpty(prenticeId)) {
                    ToastUtil.showStyledToast(getActivity(), "请输入id", 2500L, 3);
                    return;
                }
                // A repeat of the last missed id is refused locally, before the throttle check and
                // before any request.
                if (prenticeId.equals(lastSearchId)) {
                    ToastUtil.showStyledToast(getActivity(), "没有发现此人", 2500L, 3);
                    return;
                }
                if (ClickThrottle.isRapidClick(getActivity())) {
                    return;
                }
                progressDialog.show();
                ApiClient.forPath("/prentice/getUser").param("prenticeid", prenticeId)
                        .param("myuserid", PrenticeFragment.this.userId).execute(new RequestCallback<Prentice>() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onFinish(ApiResponse<Prentice> response) {
                                // Example: searching 123 with a reply whose data is null sets
                                // lastSearchId to 123, so the next search for 123 stops at the
                                // check above. A reply carrying a Prentice opens the dialog
                                // instead.
                                if (response.data != null) {
                                    getActivity().runOnUiThread(() -> showFoundPrentice(response));
                                } else {
                                    lastSearchId = prenticeId;
                                    getActivity().runOnUiThread(() -> showNotFoundToast());
                                }
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ApiResponse<Prentice> response) {
                                super.onSuccess(response);
                                progressDialog.dismiss();
                                ToastUtil.showNoNetToast(getActivity());
                            }

                            @SuppressLint("SetTextI18n")
                            private void showFoundPrentice(ApiResponse<Prentice> response) {
                                Prentice mPrentice = response.data;
                                // The first hit builds everything once: dialog, layout, view
                                // lookups, close listener and window settings. Later hits only
                                // refresh the fields below.
                                if (findView == null) {
                                    findDialog = new Dialog(getActivity(), R.style.TransparentDialog);
                                    LayoutInflater getInfater = LayoutInflater.from(getActivity());
                                    findView = getInfater.inflate(R.layout.dilog_find_prentice2, null);
                                    avatarView = findView.findViewById(R.id.find_prentice_avatr);
                                    nicknameView = findView.findViewById(R.id.find_prentice_nickname);
                                    idView = findView.findViewById(R.id.find_prentice_id);
                                    taskCountView = findView.findViewById(R.id.find_prentice_time);
                                    moneyView = findView.findViewById(R.id.find_prentice_money);
                                    findView.findViewById(R.id.find_prentice_close).setOnClickListener(v -> dismissFindDialog(v));
                                    findDialog.setContentView(findView);
                                    Window window = findDialog.getWindow();
                                    window.setGravity(Gravity.CENTER);
                                    window.setWindowAnimations(R.style.mystyle);
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                                ImageLoader.loadHeadImage(mPrentice.avatar, avatarView);
                                nicknameView.setText(DataFormatter.getInstance().nameOrDefault(mPrentice.nickname));
                                idView.setText("ID:" + mPrentice.userid);
                                taskCountView.setText(String.valueOf(mPrentice.taskCount));
                                // Money is formatted only when positive, so totals of zero or
                                // below both show as 0元.
                                if (mPrentice.totalMoney > 0) {
                                    moneyView.setText(DataFormatter.getInstance().formatMoney(mPrentice.totalMoney) + "元");
                                } else {
                                    moneyView.setText("0元");
                                }
                                findDialog.show();
                            }

                            private void dismissFindDialog(View view) {
                                findDialog.dismiss();
                            }

                            private void showNotFoundToast() {
                                ToastUtil.showStyledToast(getActivity(), "没有发现此人", 2500L, 3);
                            }
                        }, new JsonResponseParser());
            }
        });
    }

    @Override
    public void onBoundaryChanged(boolean hasData) {
        if (!hasData) {
            if (emptyViewStub == null) {
                emptyViewStub = binding.getRoot().findViewById(R.id.noda_view);
            }
            emptyViewStub.setVisibility(View.VISIBLE);
            // The search layout is shown along with the empty view, so lookups stay available when
            // the history is empty.
            binding.searchLayout.setVisibility(View.VISIBLE);
        }
    }
}
