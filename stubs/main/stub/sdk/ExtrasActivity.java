// Shared by the ad-wall / task-hall SDK stand-ins (Jalnolio, IBX, Moku; none available): a plain
// screen that shows which wall was opened and what it was given (the intent extras).
package stub.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class ExtrasActivity extends Activity {

    public static void open(Activity from, Class<? extends ExtrasActivity> screen, String... keysAndValues) {
        Intent intent = new Intent(from, screen);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append('\n').append(key).append(": ").append(extras.get(key));
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
