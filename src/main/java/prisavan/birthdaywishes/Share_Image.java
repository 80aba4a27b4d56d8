/*
 * Previews the image file whose path arrives in the "path" extra and shares it as JPEG when the
 * share button is pressed. GlideLoader loads the preview from the path, and shareImage builds an
 * ACTION_SEND intent carrying a URI for the same file.
 */
package prisavan.birthdaywishes;

import core.GlideLoader;
import common.IdRes;
import common.LayoutRes;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

public class Share_Image extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
       super.onCreate(savedInstanceState);
       setContentView(LayoutRes.activity_share_image);
        final ImageView imageView = findViewById(IdRes.share_image_view);
        final Button share = findViewById(IdRes.share_image_button);
        final Intent intent = getIntent();
        final ImageView back = findViewById(IdRes.share_image_back);
        final String path = intent.getStringExtra("path");
        GlideLoader.with(this).load(path).into(imageView);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                shareImage(path);
            }
        });
    }

    public void  shareImage(String url)
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
           path = FileProvider.getUriForFile(this,getPackageName() +".MyFileProvider",new File(url));
        else
            path = Uri.fromFile(new File(url));
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, path);
        // The read grant lets the receiving app open the content URI without holding storage
        // permission itself.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(share);
    }
}
