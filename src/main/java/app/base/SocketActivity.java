package app.base;

import android.os.Bundle;

import com.brirelor.model1.bean.MessageSocket;

public class SocketActivity extends f.b.k.d_2 {
  public i.a.g_2 subscription;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The tag is the simple class name, so a post to that name reaches every live instance of this
    // class.
    subscription = SocketBus.getDefault().register(getClass().getSimpleName());
    subscription.t(i.a.o.b.a.a()).x(new i.a.r.d_2<MessageSocket>() {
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
    // Unregisters with the same tag and subject, so only this instance stops receiving.
    SocketBus.getDefault().unregister(getClass().getSimpleName(), subscription);
    super.onDestroy();
  }
}
