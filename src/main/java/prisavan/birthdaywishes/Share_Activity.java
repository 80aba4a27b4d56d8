/*
 * Shows the message passed in the "messages" extra and at once hands it to a plain-text
 * ACTION_SEND intent.
 */
package prisavan.birthdaywishes;

import core.BaseActivity;
import common.IdRes;
import common.LayoutRes;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.messages.Note;

public class Share_Activity extends BaseActivity {


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_share);
        TextView msg = findViewById(IdRes.share_text);
        String message = getIntent().getStringExtra("messages");
        Note remind = (Note) getIntent().getSerializableExtra("remind");
        msg.setText(message);
        // The intent is started directly, without a chooser. This activity stays underneath with
        // the text shown, so returning from the share lands back here.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(share);
    }
}
