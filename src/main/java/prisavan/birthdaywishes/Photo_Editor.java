/*
 * An Android activity for composing a picture: the user picks a photo, lays it and a draggable
 * text label over a background image, applies effects, and saves the result. onCreate finds the
 * views and wires every button. A picked photo is loaded by Glide into editedImage, and the
 * background goes into photoView. buildFilterList fills a horizontal list of effect items, and
 * onEffectSelected carries out whichever item is tapped. GPU filters, emboss, rotation and scaling
 * share currentEffect and three bitmap snapshots. Saving captures canvasLayout's drawing cache,
 * then makes that composite the new background.
 */
package prisavan.birthdaywishes;

import common.AnimRes;
import core.BaseActivity;
import common.ColorRes;
import core.GlideLoader;
import common.IdRes;
import common.LayoutRes;
import common.StringRes;

import utils.AppState;
import tools.ColorPickerDialog;
import listeners.FilterSelectListener;
import models.BannerItem;
import models.FilterEffect;
import dialogs.LoadingDialog;
import utils.FileUtils;
import imaging.ImageManager;
import imaging.ImageEffects;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives touch events to drag the photo and the text, colour choices from ColorPickerDialog, and
 * effect-list callbacks. onFilterSelected is empty, so effect choices arrive through
 * onEffectSelected.
 */
public class Photo_Editor extends BaseActivity implements View.OnTouchListener, ColorPickerDialog.OnColorPickedListener , FilterSelectListener {

    /**
     * Content of colorPopup, inflated once by createColorPopup. onCreate reads the style and size
     * icons from it, so it has to exist before those lookups.
     */
    View popupView;
    /**
     * Text-styling popup, shown below textView when the text is tapped; colorPopupShown records
     * whether it is open.
     */
    PopupWindow colorPopup;
    TextView valueText;
    private SeekBar seekBar;
    private LinearLayout controlsPanel;
    /**
     * Reset for each picked photo; every BannerItem built in buildFilterList shares its images
     * list.
     */
    private ImageManager imageManager = new ImageManager();
    private String text;
    private ImageView filterToggleButton,saveButton;
    private String backUrl;
    private ImageView photoView, editedImage,colorIcon;
    private Uri imageUri;
    private String imagePath;
    RelativeLayout rootLayout, canvasLayout;
    private RecyclerView filterList;
    private TextView textView;
    private LoadingDialog loadingDialog;
    /**
     * Items shown by filterAdapter. It is cleared only when a new photo is picked, and
     * buildFilterList appends to it.
     */
    private List filterItems = new ArrayList();
    private MessageAdapter filterAdapter;
    private ArrayList effectList;
    /**
     * Left and top hold the distance between the raw touch point and the dragged view's margins,
     * recorded on press and on release.
     */
    private int dragOffsetLeft,dragOffsetTop,dragOffsetRight,dragOffsetBottom;
    /**
     * Created on the first filter and reused for every filter after it.
     */
    GPUImage gpuImage;
    boolean colorPopupShown=false;

    /**
     * Once set it stays true, so emboss runs at most once while this activity lives.
     */
    private boolean embossApplied = false;
    /**
     * Mirror the text's current style, because each style button derives the typeface from both
     * bold and italic flags.
     */
    boolean boldEnabled=false,italicEnabled=false,underlinedEnabled=false;
    /**
     * Text size passed to TextView.setTextSize, which treats it as sp. The plus and minus buttons
     * keep it between 1 and 300.
     */
    private int textSize = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below can find its views.
        setContentView(LayoutRes.activity_photo_editor);
        this.filterList = findViewById(IdRes.filter_list);
        this.filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        View photoChooserButton = findViewById(IdRes.photo_chooser_button);
        this.rootLayout = findViewById(IdRes.activity_root_layout);
        canvasLayout = findViewById(IdRes.canvasLayout);
        this.controlsPanel = findViewById(IdRes.scale_flip_layout);
        // The scale and rotate panel stays hidden until flip or scale is chosen.
        this.controlsPanel.setVisibility(View.GONE);
        this.seekBar = findViewById(IdRes.seekBar4);
        this.valueText = findViewById(IdRes.seekbar_textview);
        filterToggleButton = findViewById(IdRes.filter_toggle_button);
        View textEditButton = findViewById(IdRes.open_dialog_button);
        this.textView = findViewById(IdRes.textEditDemo);
        saveButton = findViewById(IdRes.save_button);
        // Both stay hidden until buildFilterList runs; adding text also reveals the save button.
        filterToggleButton.setVisibility(View.INVISIBLE);
        saveButton.setVisibility(View.INVISIBLE);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Bitmap bitmap;
                // The composite is captured before the text and images are cleared, so it still
                // contains every layer. It is a copy, as the next save redraws the view's cache.
                canvasLayout.setDrawingCacheEnabled(true);
                canvasLayout.buildDrawingCache();
                bitmap=canvasLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
                // Once the capture is done, the text is cleared and the composite replaces the
                // background. Later edits therefore build on the saved picture, and both filter
                // snapshots are dropped so the next filter recaptures from it.
                textView.setText("");
                photoView.setImageBitmap(null);
                editedImage.setImageBitmap(null);
                photoView.setImageBitmap(bitmap);
                originalBitmap = filterPreviewBitmap = null;
                // colorPopupShown is reset together with the dismiss, so the next tap on the text
                // opens the popup instead of trying to close it.
                if (colorPopup != null && colorPopup.isShowing()) {
                    colorPopup.dismiss();
                    colorPopupShown = false;
                }
                if (controlsPanel != null && controlsPanel.getVisibility() == View.VISIBLE) {
                    controlsPanel.setVisibility(View.GONE);
                }


                // Request code 2 marks a save, which the result handler repeats once the
                // permission is granted.
                if (ContextCompat.checkSelfPermission(Photo_Editor.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {
                    // Both branches make the same request with the same code, so whether a
                    // rationale is due changes nothing.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Photo_Editor.this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                        ActivityCompat.requestPermissions(Photo_Editor.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        return;
                    }
                    ActivityCompat.requestPermissions(Photo_Editor.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    return;
                }
                else
                {
                    // The file name is the current epoch milliseconds followed by ".jpg";
                    // AppState.saveBitmap receives the bitmap, that name and this activity.
                    AppState.saveBitmap(bitmap, String.valueOf(new Date().getTime() + ".jpg"), Photo_Editor.this);
                    Toast.makeText(Photo_Editor.this,getString(StringRes.image_saved),Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.editedImage = findViewById(IdRes.edited_image);
        this.photoView = findViewById(IdRes.photoView);
        this.loadingDialog = new LoadingDialog(this);
        // The back_url extra is optional. Without it the background keeps whatever the layout
        // gives it, and later reloads of the background get a null URL.
        backUrl = getIntent().getStringExtra("back_url");
        if (backUrl != null) {
            GlideLoader.with(this).load(backUrl).fitCenter().into(this.photoView);
        }

        textEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTextDialog();
            }
        });
        filterToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The effect list may be shown only while an edited photo is displayed; otherwise
                // it is forced hidden and the tap does nothing else.
                if (editedImage.getDrawable() == null) {
                    filterList.setVisibility(View.GONE);
                    return;
                }
                if (filterList != null) {
                   if (filterList.getVisibility() == View.VISIBLE) {
                        filterList.setVisibility(View.GONE);
                    } else {
                        filterList.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Has to run here because popupView is read on the lines that follow. Later calls find
        // colorPopup set and do nothing.
        createColorPopup();

        colorIcon = popupView.findViewById(IdRes.imageView5);
        colorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens at black, not at the text's current colour; the choice
                // comes back through onColorPicked.
                new ColorPickerDialog(Photo_Editor.this, Photo_Editor.this, Color.BLACK).show();

            }
        });

        ImageView plusIcon = popupView.findViewById(IdRes.zoomIn);
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grows by 5 and caps at 300. For example, 298 becomes min(303, 300) = 300, and a
                // tap at 300 leaves it at 300.
                if (textSize >= 300) {
                    textSize = 300;
                    textView.setTextSize(textSize);
                    return;
                }
                textSize = Math.min(textSize + 5, 300);
                textView.setTextSize(textSize);

            }
        });
        ImageView minusIcon = popupView.findViewById(IdRes.zoomOut);
        minusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shrinks by 2 with a floor of 1. For example, 3 becomes 1 and is kept, while 2
                // becomes 0 and is at once reset to 1.
                textSize = textSize - 2;
                textView.setTextSize(textSize);
                if (textSize <= 0) {
                    textSize = 1;
                    textView.setTextSize(textSize);
                }

            }
        });
       final ImageView italicText = popupView.findViewById(IdRes.italicText);
        italicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Turning italic on with bold active gives BOLD_ITALIC, and turning it off with
                // bold active gives BOLD. With a null typeface each setTypeface call builds from
                // the default family, so the last style set is what shows.
                if (italicEnabled==false) {
                    if (boldEnabled) {
                        textView.setTypeface(null, Typeface.BOLD_ITALIC);
                    } else {
                        textView.setTypeface(null, Typeface.ITALIC);
                    }
                    // The accent background marks the button as active, and a transparent
                    // background marks it inactive.
                    italicText.setBackgroundColor(getResources().getColor(ColorRes.colorAccent));
                    italicEnabled=true;
                } else {
                    if (boldEnabled) {
                        textView.setTypeface(null, Typeface.NORMAL);
                        textView.setTypeface(null, Typeface.BOLD);
                    } else {
                        textView.setTypeface(null, Typeface.NORMAL);
                    }
                    italicEnabled=false;
                    italicText.setBackgroundColor(Color.TRANSPARENT);
                }

            }
        });
        final ImageView boldText = popupView.findViewById(IdRes.boldText);
        boldText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors the italic button. Turning bold on or off keeps italic if italicEnabled
                // is set.
                if (boldEnabled==false) {
                    if (italicEnabled == true) {
                        textView.setTypeface(null, Typeface.BOLD_ITALIC);
                    } else {
                        textView.setTypeface(null, Typeface.BOLD);
                    }
                      boldText.setBackgroundColor(getResources().getColor(ColorRes.colorAccent));
                    boldEnabled=true;
                } else {
                    if(italicEnabled){
                        textView.setTypeface(null, Typeface.NORMAL);
                        textView.setTypeface(null, Typeface.ITALIC);
                    }else {
                        textView.setTypeface(null, Typeface.NORMAL);
                    }
                    boldText.setBackgroundColor(Color.TRANSPARENT);
                    boldEnabled=false;
                }

            }
        });
       ImageView underlineText = popupView.findViewById(IdRes.underLineText);
       underlineText.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
              if(underlinedEnabled==false){
                  // OR sets the underline bit and AND-NOT clears it, so the text's other paint
                  // flags stay untouched.
                  textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                  underlinedEnabled=true;
              }else {
                  textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                  underlinedEnabled=false;
              }
           }
       });




        textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each tap toggles the popup. The colour icon is tinted with the text's current
                // colour before the popup is shown below the text.
                if (colorPopupShown==false) {
                    createColorPopup();
                    colorIcon.setColorFilter(textView.getCurrentTextColor());
                    colorPopup.showAsDropDown(textView);
                    colorPopupShown = true;
                }else {
                    colorPopup.dismiss();
                    colorPopupShown = false;
                }
            }
        });
        // Both overlays are dragged by onTouch. Because it consumes every event, a tap on the text
        // reaches the click listener above only through the performClick in onTouch.
        this.editedImage.setOnTouchListener(this);
        this.textView.setOnTouchListener(this);
        photoChooserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestImagePick();
            }
        });





    }

    /**
     * Request code 1 marks a photo pick. Once storage access is granted, the pick starts here with
     * ACTION_PICK. After a fresh grant it starts from onRequestPermissionsResult with
     * ACTION_GET_CONTENT instead.
     */
    private void requestImagePick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            this.pickImageLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        }
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object obj) {
            onResult((ActivityResult) obj);
        }

        public void onResult(ActivityResult result) {
            // A cancelled pick changes nothing.
            if (result.getResultCode() == RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                 // Resizes the canvas to the background's current height and centres it, so the
                 // saved drawing cache has the height of the background area.
                 if(canvasLayout.getHeight()!=photoView.getHeight()){
                     RelativeLayout.LayoutParams para=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,photoView.getHeight());
                     para.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                     canvasLayout.setLayoutParams(para);
                   }

                    // Only the unfiltered photo snapshot is dropped, so the next filter recaptures
                    // it from the new photo. filterPreviewBitmap is kept because the background
                    // has not changed.
                    if (originalBitmap != null) {
                        originalBitmap=null;
                    }

                    Photo_Editor.this.imageUri = intent.getData();
                    Photo_Editor.this.effectList = new ArrayList();
                    // Clears the manager and the effect items before the thumbnail load, and
                    // notifies the adapter, so items built for the previous photo disappear at
                    // once.
                    Photo_Editor.this.imageManager.reset();
                    Photo_Editor.this.filterItems.clear();
                    if (Photo_Editor.this.filterAdapter != null) {
                        Photo_Editor.this.filterAdapter.notifyDataSetChanged();
                    }
                    // Gives the image manager the picked content URI as a string, together with
                    // this activity.
                    Photo_Editor.this.imageManager.loadThumbnail(intent.getData().toString(), Photo_Editor.this);
                    try {
                        // A failure while resolving or loading the photo is reported as a long
                        // toast, and the earlier reset stays in place.
                        Photo_Editor.this.loadImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Photo_Editor.this.getApplicationContext(), StringRes.image_load_failed, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    });

    /**
     * Returns the bitmap behind editedImage. A null drawable, or one that is not a BitmapDrawable,
     * throws inside the try and gives null, which callers read as "no photo".
     */
    private Bitmap loadEditedBitmap() {
        try {
            return  ((BitmapDrawable) this.editedImage.getDrawable()).getBitmap();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The same lookup for the background in photoView. A null result here, unlike in the edited
     * case, is not checked by the filter branch of onEffectSelected.
     */
    private Bitmap loadOriginalBitmap() {
        try {
            return  ((BitmapDrawable) this.photoView.getDrawable()).getBitmap();
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Lazily creates the popup and its content once; every later call is a no-op.
     */
    private void createColorPopup() {
        if (this.colorPopup == null) {
            this.colorPopup = new PopupWindow(this);
            this.popupView = LayoutInflater.from(this).inflate(LayoutRes.popup_color_layout, null);
            this.colorPopup.setContentView(this.popupView);
        }
    }

    /**
     * The guard keeps show from being called on a dialog that is already visible.
     */
    private void showLoadingDialog() {
        if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    /**
     * Holds the latest show or hide animation; each call replaces it.
     */
    Animation panelAnimation;
    /**
     * Attaches the seekbar listener that matches currentEffect, so one seekbar serves both
     * rotation and scale. For any other effect the current listener is left as it is.
     */
    private void showControlsPanel() {
        if (this.controlsPanel != null) {

            if (this.currentEffect.equals("flip")) {
                this.seekBar.setOnSeekBarChangeListener(this.flipListener);
            } else if (this.currentEffect.equals("scale")) {
                this.seekBar.setOnSeekBarChangeListener(this.scaleListener);
            }
            this.panelAnimation = AnimationUtils.loadAnimation(this, AnimRes.panel_show);
            this.controlsPanel.setAnimation(this.panelAnimation);
            this.controlsPanel.setVisibility(View.VISIBLE);
            this.panelAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the slide-in, the listener and animation are removed so the panel does
                    // not replay it, except while the activity is finishing.
                    if (!Photo_Editor.this.isFinishing()) {
                        animation.setAnimationListener(null);
                        Photo_Editor.this.controlsPanel.clearAnimation();
                    }
                }
            });
        }
    }

    /**
     * The guard keeps dismiss from being called on a dialog that is not showing.
     */
    private void hideLoadingDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Acts only on a visible panel. The seekbar listener is detached first, so progress changes
     * during the hide do not rotate or rescale the photo.
     */
    private void hideControlsPanel() {
        if (this.controlsPanel != null && this.controlsPanel.getVisibility() == View.VISIBLE) {
            this.panelAnimation = AnimationUtils.loadAnimation(this, AnimRes.panel_hide);
            this.controlsPanel.startAnimation(this.panelAnimation);
            this.seekBar.setOnSeekBarChangeListener(null);
            this.panelAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!Photo_Editor.this.isFinishing()) {
                        animation.setAnimationListener(null);
                        Photo_Editor.this.controlsPanel.clearAnimation();
                        // Visibility becomes GONE only after the slide-out ends, so the panel
                        // stays visible while it animates away.
                        Photo_Editor.this.controlsPanel.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Resolves the picked URI to a file path through FileUtils, then loads that path into
     * editedImage with its height set to the background's current height.
     */
    private void loadImage() {
        this.imagePath = FileUtils.getPath(getApplicationContext(), this.imageUri);
        GlideLoader.with(this).load(this.imagePath).override(-1, this.photoView.getHeight()).into(this.editedImage);
    }

    @Override
    public void onEffectSelected(BannerItem filterData) {
        // Each special branch runs only when the item differs from currentEffect. Choosing flip
        // while flip is current therefore falls through to the final branch: the panel hides and,
        // since flip has no GPU effect, the photo and background are reloaded.
        if (filterData.getName().equals("emboss") && !this.currentEffect.equals("emboss")) {
            this.currentEffect = filterData.getName();
            if (!this.embossApplied) {
                this.embossApplied = true;
                // The colour filter is cleared before the bitmap is read. FilterTask then works on
                // its own copy off the UI thread.
                editedImage.setColorFilter(Color.TRANSPARENT);
                Bitmap b = loadEditedBitmap();
                if (b != null) {
                    new FilterTask(b).execute(new String[]{"emboss"});
                    return;
                }
                return;
            }
            return;
        } else if (filterData.getName().equals("flip") && !this.currentEffect.equals("flip")) {
            this.currentEffect = filterData.getName();
            // Rotation covers 0 to 360 degrees. When the panel is still hidden, the plain "0"
            // label is replaced by the formatted seekbar_value text.
            this.seekBar.setMax(360);
            this.seekBar.setProgress(0);
            this.valueText.setText("0");
            if (this.controlsPanel.getVisibility() != View.VISIBLE) {
                this.seekBar.setMax(360);
                this.valueText.setText(getString(StringRes.seekbar_value).replace(":value:", "0"));
            }
            showControlsPanel();
            return;
        } else if (filterData.getName().equals("scale") && !this.currentEffect.equals("scale")) {
            // Snapshots the current image, apart from the filters' unfiltered one, so later scale
            // steps always start from this unscaled state. Without an image there is nothing to
            // scale.
            if (loadEditedBitmap() == null) {
                return;
            }
            scaleBitmap = loadEditedBitmap().copy(loadEditedBitmap().getConfig(), false);
            this.currentEffect = filterData.getName();
            // The range 0 to 50 has 25 as neutral, shown as -25 to +25. For example, progress 40
            // is labelled "15".
            this.seekBar.setMax(50);
            this.seekBar.setProgress(25);
            this.valueText.setText("0");
            if (this.controlsPanel.getVisibility() != View.VISIBLE) {
                this.seekBar.setProgress(25);
                this.valueText.setText("0");
            }
            showControlsPanel();
            return;
        } else {
            // Any other item closes the scale and rotate panel first.
            hideControlsPanel();
            if (filterData.getEffect() != null) {
                this.currentEffect = filterData.getName();
                // Both sources are captured once and reused, so each new filter is applied to the
                // unfiltered images instead of stacking on the last result. The snapshots persist
                // until a new photo or a save clears them.
                if (originalBitmap==null && loadEditedBitmap() != null) {
                    // Captured only when no snapshot is held yet, so a second filter such as sepia
                    // after grayscale starts again from the unfiltered photo.
                    originalBitmap=loadEditedBitmap().copy(loadEditedBitmap().getConfig(),false);
                }
                if (filterPreviewBitmap == null) {
                    filterPreviewBitmap=loadOriginalBitmap().copy(loadOriginalBitmap().getConfig(),false);
                }

                // The same filter is applied to the background and to the edited photo, so they
                // stay matched. With no edited image (emboss running, or after a save) only the
                // background is filtered.
                this.photoView.setImageBitmap(applyGpuFilter(this, filterPreviewBitmap, AppState.createFilter(this, filterData.getEffect())));
                if (originalBitmap != null) {
                    editedImage.setImageBitmap(applyGpuFilter(this,originalBitmap, AppState.createFilter(this, filterData.getEffect())));
                }
                return;
            }
            // An item with no GPU effect, such as "Non" or a re-chosen special item, reloads the
            // photo from imageUri and the background from backUrl. The snapshots are not cleared
            // by this.
            GlideLoader.with(this).load(this.imageUri).into(this.editedImage);
            GlideLoader.with(this).load(this.backUrl).fitCenter().into(this.photoView);
            return;
        }
    }

    /**
     * Runs effect names in order on a private bitmap: doInBackground off the UI thread, with
     * onPreExecute before it and onPostExecute after it on the UI thread.
     */
    private class FilterTask extends AsyncTask {
        Bitmap bitmap;

        public FilterTask(Bitmap bitmap) {
            // A mutable copy, so the effects never change the bitmap that a view is still
            // displaying.
            this.bitmap = bitmap.copy(bitmap.getConfig(), true);
        }

        /**
         * Each named effect is applied to the output of the one before. Flip and scale read the
         * seekbar's progress at the moment they run.
         */
        protected Bitmap applyEffects(String... effects) {
            for (String effect : effects) {
                if (effect.equals("emboss")) {
                    this.bitmap = ImageEffects.emboss(this.bitmap);
                } else if (effect.equals("flip")) {
                    this.bitmap = ImageEffects.flip(this.bitmap, Photo_Editor.this.seekBar.getProgress());
                } else if (effect.equals("scale")) {
                    this.bitmap = ImageEffects.scale(this.bitmap, Photo_Editor.this.seekBar.getProgress());
                }
            }
            return this.bitmap;
        }

        protected void showResult(Bitmap b) {
            // onPreExecute hid the panel, so it is shown again when the running effect is flip or
            // scale, letting the user keep adjusting.
            if (Photo_Editor.this.currentEffect.equals("flip") || Photo_Editor.this.currentEffect.equals("scale")) {
                Photo_Editor.this.showControlsPanel();
            }
            if (!Photo_Editor.this.isFinishing()) {
                // A scaled result is loaded without fitCenter, so its new size shows; other
                // results are fitted to the view.
                if (Photo_Editor.this.currentEffect.equals("scale")) {
                    Photo_Editor.this.hideLoadingDialog();
                    GlideLoader.with(Photo_Editor.this).load(b).into(Photo_Editor.this.editedImage);
                    return;
                }
                Photo_Editor.this.hideLoadingDialog();
                GlideLoader.with(Photo_Editor.this).load(b).fitCenter().into(Photo_Editor.this.editedImage);
            }
        }

        @Override
        protected Object doInBackground(Object[] effects) {
            return applyEffects((String[]) effects);
        }

        @Override
        protected void onPostExecute(Object result) {
            showResult((Bitmap) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The photo is blanked while the task runs, so loadEditedBitmap returns null until
                // the result arrives.
                Photo_Editor.this.editedImage.setImageBitmap(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Photo_Editor.this.hideControlsPanel();
            if (!Photo_Editor.this.loadingDialog.isShowing()) {
                Photo_Editor.this.showLoadingDialog();
            }
        }
    }

    /**
     * Unfiltered photo, unfiltered background, and the photo as it was when scale was chosen.
     */
    Bitmap originalBitmap, filterPreviewBitmap, scaleBitmap;
    /**
     * Sets the given filter on the shared GPUImage and returns the rendered bitmap. Because the
     * instance is shared, calls must not overlap; in this activity they all run on the UI thread.
     */
    public Bitmap applyGpuFilter(Context context, Bitmap bitmap, GPUImageFilter effect) {
        if (gpuImage == null) {
            gpuImage = new GPUImage(context.getApplicationContext());
        }
        gpuImage.setFilter(effect);
        return gpuImage.getBitmapWithFilterApplied(bitmap);
    }

    /**
     * Builds the effect items in a fixed order: "Non" first, then each effect from the AppState
     * options, then flip and scale. With three effects, "Non" is at index 0, the effects are at 1
     * to 3, flip is at 4 and scale is at 5.
     */
    public void buildFilterList(String effectBitmapUri) {
        filterToggleButton.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        AppState.Options effectOptions = new AppState().load();
        BannerItem filterData = new BannerItem();
        filterData.setName("Non");
        filterData.setIconRes(0);
        // The URI is set on "Non", flip and scale only when present, but on every effect item even
        // when it is null.
        if (effectBitmapUri != null) {
            filterData.setImageUri(effectBitmapUri);
        }
        filterData.setImages(this.imageManager.images);
        this.filterItems.add(filterData);
        // names and effects are parallel lists read by the same index.
        for (int i = 0; i < effectOptions.names.size(); i++) {
            BannerItem effectData = new BannerItem();
            effectData.setName(effectOptions.names.get(i));
            effectData.setImageUri(effectBitmapUri);
            effectData.setImages(this.imageManager.images);
            effectData.setEffect(effectOptions.effects.get(i));
            this.filterItems.add(effectData);
        }
        BannerItem flipLeft = new BannerItem();
        BannerItem scaleItem = new BannerItem();
        flipLeft.setName("flip");
        flipLeft.setIconRes(0);
        if (effectBitmapUri != null) {
            flipLeft.setImageUri(effectBitmapUri);
        }
        flipLeft.setImages(this.imageManager.images);
        scaleItem.setName("scale");
        scaleItem.setIconRes(0);
        if (effectBitmapUri != null) {
            scaleItem.setImageUri(effectBitmapUri);
        }
        scaleItem.setImages(this.imageManager.images);
        this.filterItems.add(flipLeft);
        this.filterItems.add(scaleItem);
        // An existing adapter receives the new list. The first call creates the adapter with a
        // Glide request manager and attaches it.
        if (this.filterAdapter != null) {
            if (this.editedImage != null) {
                this.editedImage.setColorFilter(Color.TRANSPARENT);
            }
            this.filterAdapter.setItems(this.filterItems);
            return;
        }
        this.filterAdapter = new MessageAdapter(this.filterItems, GlideLoader.with(this));
        this.filterList.setAdapter(this.filterAdapter);
    }

    /**
     * Name of the last chosen item. It starts empty, so the first choice of emboss, flip or scale
     * passes its inequality check.
     */
    private String currentEffect = "";
    private String lastEffect = "";
    @Override
    public void onFilterSelected(FilterEffect filterAsset) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request arrives with an empty grantResults, which is treated as a denial.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // A denial shows a toast with empty text and starts nothing else.
            Toast.makeText(this, "", Toast.LENGTH_LONG).show();
        } else if (requestCode == 2) {
            // Repeats the save. The first click has already put the composite on photoView and
            // cleared the text, so this capture takes that composite.
            saveButton.performClick();
        } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
            Intent pickIntent = new Intent();
            pickIntent.setType("image/jpeg");
            pickIntent.setAction(Intent.ACTION_GET_CONTENT);
            this.pickImageLauncher.launch(pickIntent);
        } else {
            Toast.makeText(getApplicationContext(), StringRes.storage_unavailable, Toast.LENGTH_LONG).show();
        }
        // Called after this activity's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Rotation is applied to editedImage as a view property when the thumb is released, in
     * degrees; the bitmap itself is not changed. The label updates while dragging.
     */
    SeekBar.OnSeekBarChangeListener flipListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Photo_Editor.this.editedImage.setRotation((float) seekBar.getProgress());
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Photo_Editor.this.updateProgressText();
        }
    };

    SeekBar.OnSeekBarChangeListener scaleListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Shows the offset from the neutral point 25. For example, progress 10 is labelled
            // "-15".
            Photo_Editor.this.valueText.setText(String.valueOf(Photo_Editor.this.seekBar.getProgress() - 25));
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Each release first restores a fresh copy of the unscaled snapshot, so scales do not
            // compound. Moving to 35 and then to 30 scales the original once by 30.
            Photo_Editor.this.editedImage.setImageBitmap(scaleBitmap.copy(scaleBitmap.getConfig(), true));
            Bitmap b = Photo_Editor.this.loadEditedBitmap();
            if (b != null) {
                new FilterTask(b).execute(new String[]{"scale"});
            }
        }
    };

    private void updateProgressText() {
        // Fills the ":value:" placeholder in the seekbar_value string with the current progress.
        this.valueText.setText(getString(StringRes.seekbar_value).replace(":value:", "" + this.seekBar.getProgress()));
    }

    /**
     * Asks for the label text. Confirming applies it, and cancelling leaves the current label
     * unchanged.
     */
    private void showTextDialog() {
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
        alertDialog2.setTitle("Edit Text Here");
        View view = LayoutInflater.from(Photo_Editor.this).inflate(LayoutRes.edittextdialog, null, false);
        final EditText input = view.findViewById(IdRes.dialog_et);
        alertDialog2.setView(view);
        alertDialog2.setPositiveButton(17039370, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The canvas resize done after a photo pick is repeated here, so text added before
                // any pick still gets a canvas as tall as the background.
                if(canvasLayout.getHeight()!=photoView.getHeight()){
                    RelativeLayout.LayoutParams para=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,photoView.getHeight());
                    para.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    canvasLayout.setLayoutParams(para);
                }
                text = input.getText().toString();
                // Empty input keeps the old label. Otherwise the label's top-left corner goes to
                // the background's centre, for example (540, 360) on a 1080 by 720 view. setX and
                // setY do this through translation, on top of the margins set by onTouch.
                if (!text.isEmpty()) {
                    textView.setX(photoView.getWidth() / 2.0F);
                    textView.setY(photoView.getHeight() / 2.0F);
                    saveButton.setVisibility(View.VISIBLE);
                    textView.setText(text);
                }
            }
        });
        alertDialog2.setNegativeButton(17039360, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog2.show();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Raw coordinates are screen-based, so the drag is measured independently of the view that
        // moves.
        int X = (int) event.getRawX();
        int Y = (int) event.getRawY();
        int top = photoView.getTop();
        int bottom = photoView.getBottom();
        float eventY = event.getY();
        // Masking with 255 removes the pointer index. Codes 0, 2 and 1 are ACTION_DOWN,
        // ACTION_MOVE and ACTION_UP.
        switch (event.getAction() & 255)
        {
            case 0:
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // For example, a press at raw (500, 800) on a view with margins (100, 300) stores
                // offsets (400, 500).
                this.dragOffsetLeft = X - lParams.leftMargin;
                this.dragOffsetTop = Y - lParams.topMargin;
                break;
            case 2:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Continuing the example, a move to (520, 830) sets the margins to (120, 330), so
                // the view follows the finger without jumping.
                layoutParams.leftMargin = X - this.dragOffsetLeft;
                layoutParams.topMargin = Y - this.dragOffsetTop;
                layoutParams.rightMargin = -X - this.dragOffsetRight;
                layoutParams.bottomMargin = -Y - this.dragOffsetBottom;
                view.setLayoutParams(layoutParams);
                break;
            case 1:
                // Since this method consumes the event, the text's click listener runs only
                // through this call. Every release on the text, including the end of a drag,
                // therefore toggles the popup.
                if (view.getId() == this.textView.getId()) {
                    view.performClick();
                }
                // releasing also records the drag offsets, like a press
                RelativeLayout.LayoutParams upParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                this.dragOffsetLeft = X - upParams.leftMargin;
                this.dragOffsetTop = Y - upParams.topMargin;
                break;
        }
        // Returning true consumes the gesture, so the view's own touch handling never runs.
        return true;
    }
    /**
     * The View parameter matches the signature of a layout onClick handler. The method just
     * finishes the activity.
     */
    public void photo_editor_finish(View view) {
        Photo_Editor.this.finish();
    }

    @Override
    public void onColorPicked(int color) {
        // The text and the popup icon are updated together, so the icon shows the text's current
        // colour.
        textView.setTextColor(color);
        colorIcon.setColorFilter(color);


    }
}
