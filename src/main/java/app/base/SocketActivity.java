/*
 * Subscribes each activity to SocketBus under its own simple class name in onCreate and
 * unsubscribes it in onDestroy. Objects posted to that name reach onSocketMessage on the main
 * thread.
 */
package app.base;

import android.os.Bundle;

import com.brirelor.model1.bean.MessageSocket;

public class SocketActivity extends androidx.appcompat.app.AppCompatActivity {
  public io.reactivex.Observable subscription;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Every live instance of the same class shares this tag, so one post reaches each of them.
    subscription = SocketBus.getDefault().register(getClass().getSimpleName());
    subscription.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<MessageSocket>() {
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
    // Removes this instance's subject. The tag itself disappears once its last subject is gone.
    SocketBus.getDefault().unregister(getClass().getSimpleName(), subscription);
    super.onDestroy();
  }
}
