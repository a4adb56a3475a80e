/*
 * Fragment base that subscribes to SocketBus the same way SocketActivity does, and defers loadData
 * until the view exists and the fragment is visible. onViewCreated sets pendingLoad and loads at
 * once if the fragment is already visible. Otherwise the first setUserVisibleHint(true) loads it,
 * so each view creation leads to at most one load.
 */
package app.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brirelor.model1.bean.MessageSocket;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class SocketFragment extends Fragment {

  // Set once the view exists; data loads when the fragment becomes visible
  public boolean pendingLoad = false;

  public io.reactivex.Observable subscription;

  @SuppressLint("CheckResult")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    subscription = SocketBus.getDefault().register(getClass().getSimpleName());
    subscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<MessageSocket>() {
      @Override
      public void accept(MessageSocket m) {
        onSocketMessage(m);
      }
    });

  }

  public void onSocketMessage(MessageSocket socketMessage) {
    // do nothing
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes this fragment's subject, so posts to its class name no longer reach it.
    SocketBus.getDefault().unregister(getClass().getSimpleName(), subscription);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    pendingLoad = true;
    // A visible hint that arrived before the view existed did nothing, because pendingLoad was
    // false, so the hint is read again here.
    if (getUserVisibleHint()) {
      loadData();
      pendingLoad = false;
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // A hint of true before onViewCreated, or after the load has happened, does nothing.
    if (pendingLoad && isVisibleToUser) {
      app.log.common.Logger.log("加载1");
      loadData();
      pendingLoad = false;
    }
  }

  public void loadData() {
    // 默认空实现
  }
}
