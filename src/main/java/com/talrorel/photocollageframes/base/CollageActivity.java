/*
 * Runs a photo collage editor screen. A background task decodes the photos named in the launching
 * intent, then the inner CollageView lays them out as cells on one of several layout pages (grid
 * mode) or as freely movable photos (scrapbook mode, chosen by the is_scrap_book extra). Tab bars
 * switch an EditMode value; each change either shows the one matching control panel or opens a
 * dialog for patterns, emoticon stickers, text stickers, filters or cropping. The activity and the
 * view share photoBitmaps, photoStates, selectedPhoto, editMode, isScrapBook and the ratioW:ratioH
 * aspect, and arrays indexed by photo are reordered together. collageView and the tab bars are
 * created only in LoadPhotosTask's post-execute step, after initViews has built the panels and
 * dialogs, and saving renders the current page, its background and the sticker layer into a PNG
 * whose path goes to a preview screen.
 */
package com.talrorel.photocollageframes.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.b.a.b.d_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.base.collage.ImageUtils;
import com.talrorel.photocollageframes.base.collage.PhotoCell;
import com.talrorel.photocollageframes.base.collage.PhotoRow;
import com.talrorel.photocollageframes.base.collage.PhotoState;
import com.talrorel.photocollageframes.base.collage.RotationDetector;
import com.talrorel.photocollageframes.base.layout.CellSize;
import com.talrorel.photocollageframes.base.layout.LayoutBase;
import com.talrorel.photocollageframes.base.colorpick.LineColorPicker;
import com.talrorel.photocollageframes.base.colorpick.OnColorChangedListener;
import com.talrorel.photocollageframes.base.cropview.CropImageView;
import com.talrorel.photocollageframes.base.emoticon.EmoticonAdapter;
import com.talrorel.photocollageframes.base.emoticon.EmoticonSets;
import com.talrorel.photocollageframes.base.filter.echo.FilterFactory;
import com.talrorel.photocollageframes.base.filter.echo.filters.EchoFilter;
import com.talrorel.photocollageframes.base.filter.echo.libs.GPUImageView;
import com.talrorel.photocollageframes.base.image.ImageFileUtils;
import com.talrorel.photocollageframes.base.frame.FrameGridAdapter;
import com.talrorel.photocollageframes.base.frame.FrameSet;
import com.talrorel.photocollageframes.base.frame.IdealFrameLibrary;
import com.talrorel.photocollageframes.base.sticker.StickerBinding;
import com.talrorel.photocollageframes.base.sticker.StickerView;
import com.talrorel.photocollageframes.other.AppConstants;
import com.talrorel.photocollageframes.other.BaseActivity;
import com.talrorel.photocollageframes.other.blur.BlurUtils;
import com.talrorel.photocollageframes.other.a.TaskListener;
import com.talrorel.photocollageframes.other.util.BitmapScaler;
import com.talrorel.photocollageframes.other.util.LanguageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the editor state that both the activity's tab handlers and the inner CollageView read and
 * write; CollageView is an inner class, so its methods change fields such as selectedPhoto,
 * editMode and photoBitmaps directly.
 */
public class CollageActivity extends BaseActivity implements View.OnClickListener {

    private final String tag = "CollageActivity";
    /**
     * Width part of the collage aspect ratio. setRatio sets it together with ratioH, and
     * computeAspect turns the pair into a normalized size, where 16:9 gives scaleX 1 and scaleY
     * 0.5625.
     */
    private float ratioW = 1.0F;
    private float ratioH = 1.0F;
    private d_2 imageLoader;
    /**
     * Index of the chosen layout tab, which is also the page index handed to
     * CollageView.setCurrentPage.
     */
    private int selectedTab = 0;
    /**
     * Blur radius used when a background image is picked or the blur bar is released. It is 50
     * until the bar moves, and a value of 0 switches to the shrunk copy with no blur.
     */
    private int blurRadius = 50;
    private int[] colorItems;
    /**
     * Tab labels in the same order as the cases of setRatio, so tab position 9 ("16:9") stores
     * ratioW 16 and ratioH 9.
     */
    private String[] ratioLabels = {"1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "3:4", "4:5", "5:7", "16:9", "9:16"};
    private int[] patternIds;
    private int textColor = Color.parseColor("#FFFFFF");
    private EditText textInput;
    private LinearLayout colorPanel;
    private TabLayout ratioTabs;
    private LinearLayout spacePanel;
    private LinearLayout blurPanel;
    private SeekBar sizeSeekBar;
    /**
     * Asset file name prefixes, index-aligned with EmoticonSets.sets. The emoticon tab at position
     * i selects prefix i, and addStickerView appends the 1-based item number to it.
     */
    private String[] stickerPrefixes = {
            "emoticon_smile",
            "animal_sticker",
            "foods_sticker",
            "cat_",
            "dog_",
            "glasses_"
    };
    private MaterialDialog textDialog;
    private LinearLayout textListLayout;
    /**
     * Formats fed to DateFormat.format in buildDateTexts to make the two date text templates.
     */
    String dateFormat = "dd/MM/yyyy";
    String longDateFormat = "MMMM dd, yyyy";
    private Typeface textTypeface;
    private MaterialDialog emoticonDialog;
    private MaterialDialog patternDialog;
    private List<FrameSet> patterns;
    /**
     * Prefix of the emoticon tab chosen last; showEmoticonDialog sets it to the first prefix when
     * it builds the dialog.
     */
    private String stickerPrefix = "";
    private TabLayout toolTabs;
    private TabLayout styleTabs;
    private CollageView collageView;
    private ImageView selectedTextView;
    private RelativeLayout rlMain;
    private StickerView activeSticker;
    private RelativeLayout stickerLayer;
    private RelativeLayout canvasLayout;
    /**
     * Decoded photos in collage order. Entry i feeds cell i on every layout page, and swapPhotos,
     * selectPhotoAt and removePhoto keep it in step with photoStates and the cells.
     */
    private Bitmap[] photoBitmaps;
    /**
     * Set when Swap is chosen on a layout with more than two cells. The next tap on a different
     * cell in handleTapSelect performs the swap and clears it.
     */
    private boolean swapPending = false;
    /**
     * Scratch holder for the last filter or crop result before it is given to the selected cell.
     */
    private Bitmap croppedBitmap;
    /**
     * Last value of the size bar, a percentage that scaleFromPercent turns into the cell scale.
     */
    private int sizeValue = 0;
    private Bitmap resizeIcon = null;
    private int screenWidth;
    private int screenHeight;
    private CropImageView cropImageView;
    private PhotoState[] photoStates;
    /**
     * Index of the selected cell on the current page, or -1 when none. The filter and crop dialogs
     * index photoBitmaps with it, so it must be valid when they open.
     */
    private int selectedPhoto = -1;
    private boolean saveRequested = false;
    private Bitmap deleteIcon = null;
    /**
     * Drop shadow for scrapbook photos. finishLoading loads it, in scrapbook mode only, before
     * CollageView builds its cells.
     */
    private NinePatchDrawable shadowDrawable;
    private RotationDetector rotationDetector;
    /**
     * Chooses free-placement scrapbook mode over grid mode. The background task sets it from the
     * intent, and nearly every layout, drawing and touch path reads it.
     */
    private boolean isScrapBook = false;
    private TabLayout tabs;
    private TabLayout fontTabs;
    /**
     * Image picked from the gallery for the blurred background; null until a pick succeeds, and
     * reset to null when decoding it fails.
     */
    private Bitmap sourceBitmap;
    /**
     * Reacts only when the user releases the blur bar, so the copy, shrink and blur run once per
     * drag rather than on every progress step.
     */
    private SeekBar.OnSeekBarChangeListener blurSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            blurRadius = seekBar.getProgress();
            if (sourceBitmap != null) {
                // A radius of 0 shows the shrunk copy without blur through applyBlur; any positive
                // radius is blurred by applyBlurRadius.
                if (blurRadius <= 0) {
                    collageView.applyBlur(false);
                } else {
                    collageView.applyBlurRadius(blurRadius, false);
                }
            }
        }
    };
    private EditMode editMode;
    /**
     * Shared by the padding, corner and size bars; the view id tells which collage property
     * receives the new value.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.sb_padding:
                    if (collageView != null) {
                        // setPadding scales the value per page by that page's smallest cell score.
                        collageView.setPadding(value);
                    }
                    break;
                case R.id.sb_round:
                    if (collageView != null) {
                        collageView.setCornerRadius(value);
                    }
                    break;
                case R.id.sb_size:
                    if (collageView != null) {
                        sizeValue = value;
                        // The bar value is a shrink percentage: 40 gives scale 1 - 40/200 = 0.8
                        // about the collage center.
                        collageView.applyScaleMatrix(collageView.scaleMatrix, value);
                    }
                    break;
                default:
                    break;
            }
            // Runs after the switch for every bar, so the last moved bar's value plus one becomes
            // the number of inset rectangles drawn when drawMode is 2.
            collageView.gridCount = value + 1;

            collageView.invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    /**
     * Path of the last export, handed to PreviewActivity as the AppConfig.extraPath extra.
     */
    private String savedPath;
    /**
     * 50 dp in pixels. It is the height of the bars and the side of square tab items, and
     * layoutCenter subtracts it twice.
     */
    private int toolbarHeight;

    /**
     * Sets up the window, locale and content, then starts the photo load and builds the static
     * panels. collageView stays null until the load task posts its result, and on the main thread
     * that comes after this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen is measured before anything below reads AppConstants.screenWidth or
        // screenHeight.
        AppConstants.measureScreen(this);
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView; the framework throws if it is
        // requested later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A stored, non-empty language code is applied before the layout is inflated, so the
        // layout's resources resolve in that language.
        String language = com.a.a.a_2.a().a("language_code", String.class);
        if (!TextUtils.isEmpty(language)) {
            LanguageHelper.applyLanguage(this, language);
        }
        this.setContentView(R.layout.activity_collage);
        imageLoader = d_2.a();

        this.toolbarHeight = this.dpToPx(50.0F);
        this.screenWidth = AppConstants.screenWidth;
        this.screenHeight = AppConstants.screenHeight;
        // The intent extras are read inside the task, so the passed Bundle is not the one
        // used.
        new LoadPhotosTask().execute(this.getIntent().getExtras());
        // The banner ad request does not depend on the collage and can load while the photos
        // decode.
        AdView mAdView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = (new AdRequest.Builder()).build();
        mAdView.loadAd(adRequest);
        // initViews has to run before the load task's post-execute step, which uses styleTabs,
        // rlMain and the dialogs built here.
        this.initViews();
    }

    /**
     * Adds an emoticon sticker. The asset name is the prefix plus the 1-based index, with ".png"
     * only for the cat, dog and glasses prefixes: prefix "cat_" with index 2 reads "cat_3.png",
     * and "emoticon_smile" with index 0 reads "emoticon_smile1". The asset is copied to a temp
     * file, decoded, scaled, placed full size on the sticker layer and made the active sticker.
     */
    public void addStickerView(String prefix, int index) {
        final StickerView stickerView = new StickerView(this);
        try {
            String extension = prefix.contains("cat") || prefix.contains("dog") || prefix.contains("glasses") ? ".png" : "";
            String selectedPath = copyAssetToTemp(AppConfig.stickerFolder, prefix + (index + 1) + extension);
            Bitmap b = ImageFileUtils.scaleToFit(decodeFile(selectedPath), Math.max(AppConstants.screenHeight, AppConstants.screenHeight));
            stickerView.setBitmap(b);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            stickerLayer.addView(stickerView, params);
            // The binding keeps the view that onRemove and onReplace take off the sticker layer.
            final StickerBinding binding = new StickerBinding(stickerView, b);
            setActiveSticker(stickerView);
            stickerView.setOperationListener(new StickerView.StickerOperationListener() {
                @Override
                public void onRemove() {
                    stickerLayer.removeView(binding.view);
                }

                // Only one sticker is in edit at a time. Selecting a sticker also drops the photo
                // selection, so the tool tabs hide.
                @Override
                public void onSelect(StickerView stickerView) {
                    activeSticker.setInEdit(false);
                    activeSticker = stickerView;
                    activeSticker.setInEdit(true);
                    collageView.clearSelection();
                }

                // The replacement view is added with the same full-size layout params as the
                // original.
                @Override
                public void onReplace(StickerView stickerView) {
                    stickerLayer.removeView(binding.view);
                    stickerLayer.addView(stickerView, params);
                }
            });
        } catch (Exception e) {
            Log.d(tag, "-- error resize bitmap  in addStickerView function");
        }
    }

    /**
     * Wires the fixed controls: top buttons, color picker, the three seek bars, the ratio tabs and
     * the blur bar, and sizes the bars to toolbarHeight. It ends by building the pattern, text and
     * emoticon dialogs once, so later taps only show them.
     */
    private void initViews() {
        this.findViewById(R.id.btnSaveMain).setOnClickListener(this);
        this.findViewById(R.id.btnBlurMain).setOnClickListener(this);
        this.findViewById(R.id.btnbackMain).setOnClickListener(this);
        this.styleTabs = (TabLayout) this.findViewById(R.id.tabsStyle);
        this.styleTabs.getLayoutParams().height = toolbarHeight;
        this.colorItems = this.getResources().getIntArray(R.array.color_items);
        this.colorPanel = (LinearLayout) this.findViewById(R.id.lineColorPickLL);
        final LineColorPicker linePicker = (LineColorPicker) this.colorPanel.findViewById(R.id.lineColorPick);
        linePicker.setColors(this.colorItems);
        // The background picker starts on the second color; the text picker in setupTextDialog
        // starts on the first.
        linePicker.setSelectedColor(this.colorItems[1]);
        linePicker.setOnColorChangedListener(new ColorPickListener());
        this.spacePanel = (LinearLayout) this.findViewById(R.id.llSpace);
        ((SeekBar) this.findViewById(R.id.sb_padding)).setOnSeekBarChangeListener(this.seekListener);
        ((SeekBar) this.findViewById(R.id.sb_round)).setOnSeekBarChangeListener(this.seekListener);
        this.sizeSeekBar = (SeekBar) this.findViewById(R.id.sb_size);
        this.sizeSeekBar.setOnSeekBarChangeListener(this.seekListener);
        ratioTabs = (TabLayout) findViewById(R.id.tabsRatio);
        // Each ratio tab is a toolbarHeight square with a 3 px margin.
        RelativeLayout.LayoutParams layoutParamsTab = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsTab.height = toolbarHeight;
        layoutParamsTab.width = toolbarHeight;
        layoutParamsTab.setMargins(3, 3, 3, 3);
        if (ratioTabs != null) {
            // Tabs are added in ratioLabels order, so a tab's position equals its setRatio case.
            for (String ratioItem : ratioLabels) {
                TabLayout.Tab tab = ratioTabs.newTab();
                View tabView = View.inflate(this, R.layout.custom_tab_style, null);
                RelativeLayout tabLayoutView = (RelativeLayout) tabView.findViewById(R.id.tab);
                tabLayoutView.setBackgroundColor(ContextCompat.getColor(CollageActivity.this, R.color.colorPrimary));
                tabLayoutView.setLayoutParams(layoutParamsTab);
                TextView textView = new TextView(CollageActivity.this);
                textView.setTextColor(ContextCompat.getColor(CollageActivity.this, R.color.textColorPrimary));
                textView.setText(ratioItem);
                tabLayoutView.addView(textView);
                tab.setCustomView(tabView);
                ratioTabs.a(tab);
            }
        }
        ratioTabs.setOnTabSelectedListener(new RatioTabListener());
        this.blurPanel = (LinearLayout) this.findViewById(R.id.llSeekbarBlur);
        ((SeekBar) this.blurPanel.findViewById(R.id.seekbarBlur)).setOnSeekBarChangeListener(this.blurSeekListener);
        linePicker.getLayoutParams().height = toolbarHeight;
        ratioTabs.getLayoutParams().height = toolbarHeight;
        // Sized to the full screen; exportImage uses this size for the sticker snapshot bitmap.
        canvasLayout = (RelativeLayout) this.findViewById(R.id.rlMainALl);
        if (canvasLayout != null) {
            canvasLayout.getLayoutParams().width = screenWidth;
            canvasLayout.getLayoutParams().height = screenHeight;
        }
        this.stickerLayer = (RelativeLayout) this.findViewById(R.id.rlMainSticker);
        this.rlMain = (RelativeLayout) this.findViewById(R.id.rlMainMirror);
        // The dialogs are created now but shown only from selectEditMode.
        this.showPatternDialog();
        this.setupTextDialog();
        this.showEmoticonDialog();

    }

    /**
     * Fills the edit tab bar: five tabs in scrapbook mode, without Layout and Space, and seven in
     * grid mode. selectEditMode maps positions by this order, so a change to the order here must
     * be mirrored there.
     */
    private void setupEditTabs() {
        if (isScrapBook == true) {
            editMode = EditMode.RATIO;
            tabs = (TabLayout) this.findViewById(R.id.tabs);
            if (tabs != null) {
                tabs.setTabTextColors(ContextCompat.getColor(this, R.color.textColorPrimary), ContextCompat.getColor(this, R.color.textColorPrimary));
                tabs.setSelectedTabIndicatorHeight(0);
                tabs.a(tabs.newTab().a(this.getString(R.string.pattern)).c(R.mipmap.ic_pattern_while));
                tabs.a(tabs.newTab().a(this.getString(R.string.color)).c(R.mipmap.ic_palette_white));
                tabs.a(tabs.newTab().a(this.getString(R.string.ratio)).c(R.mipmap.ic_ratio_white));
                tabs.a(tabs.newTab().a(this.getString(R.string.icon)).c(R.mipmap.ic_emoticon_white));
                tabs.a(tabs.newTab().a(this.getString(R.string.text)).c(R.mipmap.ic_text_white));
            }
        } else {
            editMode = EditMode.LAYOUT;
            tabs = (TabLayout) this.findViewById(R.id.tabs);
            tabs.getLayoutParams().height = this.toolbarHeight;
            if (tabs != null) {
                tabs.setTabTextColors(ContextCompat.getColor(this, R.color.textColorPrimary), ContextCompat.getColor(this, R.color.textColorPrimary));
                tabs.setSelectedTabIndicatorHeight(0);
                tabs.a(tabs.newTab().a(this.getString(R.string.layout)).c(R.mipmap.ic_collage_black));
                tabs.a(tabs.newTab().a(this.getString(R.string.pattern)).c(R.mipmap.ic_pattern_while));
                tabs.a(tabs.newTab().a(this.getString(R.string.color)).c(R.mipmap.ic_palette_white));
                tabs.a(tabs.newTab().a(this.getString(R.string.space)).c(R.mipmap.ic_tune_white));
                tabs.a(tabs.newTab().a(this.getString(R.string.ratio)).c(R.mipmap.ic_ratio_white));
                tabs.a(tabs.newTab().a(this.getString(R.string.icon)).c(R.mipmap.ic_emoticon_white));
                tabs.a(tabs.newTab().a(this.getString(R.string.text)).c(R.mipmap.ic_text_white));
            }
        }

        tabs.setOnTabSelectedListener(new ModeTabListener());


    }

    /**
     * Selection and reselection both call selectEditMode, so tapping the current tab again reopens
     * its dialog or panel.
     */
    private class ModeTabListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void a(TabLayout.Tab tab) {
            selectEditMode(tab.getPosition());
        }

        @Override
        public void b(TabLayout.Tab tab) {

        }

        @Override
        public void c(TabLayout.Tab tab) {
            selectEditMode(tab.getPosition());
        }


    }

    /**
     * Fills the per-photo tool bar. Scrapbook mode lacks Delete, Swap, Fill, Inside and Crop, so
     * its positions shift, and onToolSelected depends on this order.
     */
    private void setupToolTabs() {
        if (isScrapBook == true) {
            toolTabs = (TabLayout) this.findViewById(R.id.itemTabsTools);
            if (toolTabs != null) {
                toolTabs.setTabTextColors(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white));
                toolTabs.a(toolTabs.newTab().a("Filter").c(R.mipmap.ic_filter_black));
                toolTabs.a(toolTabs.newTab().a("Left").c(R.mipmap.ic_rotate_left_white));
                toolTabs.a(toolTabs.newTab().a("Right").c(R.mipmap.ic_rotate_right_white));
                toolTabs.a(toolTabs.newTab().a("horizontal").c(R.mipmap.ic_flip_h_white));
                toolTabs.a(toolTabs.newTab().a("Vertical").c(R.mipmap.ic_flip_v_white));
                toolTabs.a(toolTabs.newTab().a("Zoom In").c(R.mipmap.ic_plus_circle_white));
                toolTabs.a(toolTabs.newTab().a("Zoom Out").c(R.mipmap.ic_minus_circle_white));
            }
        } else {
            toolTabs = (TabLayout) this.findViewById(R.id.itemTabsTools);
            toolTabs.getLayoutParams().height = toolbarHeight;
            toolTabs.setSelectedTabIndicatorHeight(0);
            if (toolTabs != null) {
                toolTabs.setTabTextColors(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white));
                toolTabs.a(toolTabs.newTab().a("Delete").c(R.mipmap.ic_delete_forever_white));
                toolTabs.a(toolTabs.newTab().a("Swap").c(R.mipmap.ic_swap_horizontal_white));
                toolTabs.a(toolTabs.newTab().a("Fill").c(R.mipmap.ic_fullscreen_white));
                toolTabs.a(toolTabs.newTab().a("Inside").c(R.mipmap.ic_fullscreen_exit_white));
                toolTabs.a(toolTabs.newTab().a("Filter").c(R.mipmap.ic_filter_black));
                toolTabs.a(toolTabs.newTab().a("Crop").c(R.mipmap.ic_crop_white));
                toolTabs.a(toolTabs.newTab().a("Left").c(R.mipmap.ic_rotate_left_white));
                toolTabs.a(toolTabs.newTab().a("Right").c(R.mipmap.ic_rotate_right_white));
                toolTabs.a(toolTabs.newTab().a("horizontal").c(R.mipmap.ic_flip_h_white));
                toolTabs.a(toolTabs.newTab().a("Vertical").c(R.mipmap.ic_flip_v_white));
                toolTabs.a(toolTabs.newTab().a("Zoom In").c(R.mipmap.ic_plus_circle_white));
                toolTabs.a(toolTabs.newTab().a("Zoom Out").c(R.mipmap.ic_minus_circle_white));
            }
        }
        toolTabs.setOnTabSelectedListener(new ToolsTabListener());

    }

    /**
     * Reselecting a tool repeats its action, so tapping Left twice rotates twice.
     */
    private class ToolsTabListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void a(TabLayout.Tab tab) {
            onToolSelected(tab.getPosition());
        }

        @Override
        public void b(TabLayout.Tab tab) {

        }

        @Override
        public void c(TabLayout.Tab tab) {
            onToolSelected(tab.getPosition());
        }
    }

    /**
     * Maps a tool tab position to an action on the selected photo. The rotate, flip and zoom tabs
     * pass integer codes to rotatePhoto, and a tab with the same label passes the same code in
     * both modes: scrapbook position 1 and grid position 6 both pass 3.
     */
    private void onToolSelected(int position) {
        if (isScrapBook == true) {

            switch (position) {
                case 0:
                    collageView.showFilterDialog();
                    break;
                case 1:
                    collageView.rotatePhoto(3);
                    break;
                case 2:
                    collageView.rotatePhoto(2);
                    break;
                case 3:
                    collageView.rotatePhoto(4);
                    break;
                case 4:
                    collageView.rotatePhoto(5);
                    break;
                case 5:
                    collageView.rotatePhoto(8);
                    break;
                case 6:
                    collageView.rotatePhoto(9);
                    break;
                default:
                    break;
            }
        } else {

            switch (position) {
                case 0:
                    confirmDeleteShape();
                    break;
                case 1:
                    // With exactly two cells the swap is immediate. With more, the user is asked
                    // to tap a target, and swapPending makes handleTapSelect swap the selected
                    // cell with the next one tapped.
                    if (collageView.layouts.get(collageView.currentPage).cells.length == 2) {
                        collageView.swapPhotos(0, 1);
                    } else {
                        this.showToast(getResources().getString(R.string.strSWAP));
                        swapPending = true;
                    }
                    break;
                case 2:
                    collageView.rotatePhoto(1);
                    break;
                case 3:
                    collageView.rotatePhoto(0);
                    break;
                case 4:
                    collageView.showFilterDialog();
                    break;
                case 5:
                    showCropDialog();
                    break;
                case 6:
                    collageView.rotatePhoto(3);
                    break;
                case 7:
                    collageView.rotatePhoto(2);
                    break;
                case 8:
                    collageView.rotatePhoto(4);
                    break;
                case 9:
                    collageView.rotatePhoto(5);
                    break;
                case 10:
                    collageView.rotatePhoto(8);
                    break;
                case 11:
                    collageView.rotatePhoto(9);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * drawMode 0 paints fillPaint behind the cells, so returning to it lets a chosen color or
     * pattern replace the blurred image.
     */
    private void resetDrawMode() {
        collageView.drawMode = 0;
    }

    /**
     * Stores the chosen width:height ratio and relayouts the cells for it. Case 6, for example,
     * stores 3:4, which computeAspect turns into scaleX 0.75 and scaleY 1.
     */
    private void setRatio(int index) {
        switch (index) {
            case 0: {
                ratioW = 1.0F;
                ratioH = 1.0F;
                collageView.relayoutWithScale(screenWidth, screenHeight);
            }
            break;
            case 1: {
                ratioW = 2.0F;
                ratioH = 1.0F;
                collageView.relayoutWithScale(screenWidth, screenHeight);
            }
            break;
            case 2: {
                ratioW = 1.0F;
                ratioH = 2.0F;
                collageView.relayoutWithScale(screenWidth, screenHeight);
            }
            break;
            case 3: {
                ratioW = 3.0F;
                ratioH = 2.0F;
                collageView.relayoutWithScale(screenWidth, screenHeight);
            }
            break;
            case 4: {
                ratioW = 2.0F;
                ratioH = 3.0F;
                collageView.relayoutWithScale(screenWidth, screenHeight);
            }
            break;
            case 5: {
                ratioW = 4.0F;
                ratioH = 3.0F;
                collageView.relayoutWithScale(screenWidth, screenHeight);
            }
            break;
            case 6: {
                ratioW = 3.0F;
                ratioH = 4.0F;
                collageView.relayoutWithScale(screenWidth, screenHeight);
            }
            break;
            case 7: {
                ratioW = 4.0F;
                ratioH = 5.0F;
                collageView.relayoutWithScale(screenWidth, screenHeight);
            }
            break;
            case 8: {
                ratioW = 5.0F;
                ratioH = 7.0F;
                collageView.relayoutWithScale(screenWidth, screenHeight);
            }
            break;
            case 9: {
                ratioW = 16.0F;
                ratioH = 9.0F;
                collageView.relayoutWithScale(screenWidth, screenHeight);
            }
            break;
            case 10: {
                ratioW = 9.0F;
                ratioH = 16.0F;
                collageView.relayoutWithScale(screenWidth, screenHeight);
            }
            break;
            default:
                break;
        }


    }

    /**
     * Positions follow setupEditTabs: in scrapbook mode position 0 is the pattern tab, while in
     * grid mode that tab is at position 1 because Layout comes first. Panel modes refresh
     * visibility; the pattern, icon and text tabs open dialogs instead.
     */
    private void selectEditMode(int index) {
        if (isScrapBook) {
            switch (index) {
                case 0:
                    editMode = EditMode.BACKGROUND;
                    showPatterns();
                    break;

                case 1:
                    editMode = EditMode.COLOR;
                    updateTabVisibility();
                    break;
                case 2:
                    editMode = EditMode.RATIO;
                    updateTabVisibility();
                    break;
                case 3:
                    editMode = EditMode.ICON;
                    showEmoticons();
                    break;
                case 4:
                    editMode = EditMode.TEXT;
                    this.showTextDialog();
                    break;
                default:
                    break;
            }
        } else {
            switch (index) {

                case 0:
                    editMode = EditMode.LAYOUT;
                    updateTabVisibility();
                    break;
                case 1:
                    editMode = EditMode.BACKGROUND;
                    showPatterns();
                    break;
                case 2:
                    editMode = EditMode.COLOR;
                    updateTabVisibility();
                    break;

                case 3:
                    editMode = EditMode.SPACE;
                    updateTabVisibility();
                    break;
                case 4:
                    editMode = EditMode.RATIO;
                    updateTabVisibility();
                    break;
                case 5:
                    editMode = EditMode.ICON;
                    showEmoticons();
                    break;
                case 6:
                    editMode = EditMode.TEXT;
                    this.showTextDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The show listener asks the input method to bring up the keyboard for the text field.
     */
    private void showTextDialog() {
        textDialog.show();
        textDialog.setOnShowListener(new ShowKeyboardListener());
    }

    private void showEmoticons() {
        if (!emoticonDialog.isShowing()) {
            emoticonDialog.show();
        }
    }

    /**
     * With no pattern sets loaded the dialog has no grid, so a toast is shown instead.
     */
    private void showPatterns() {
        if (patterns.size() > 0) {
            patternDialog.show();
        } else {
            showToast("Please connect internet to load more Pattern!");
        }
    }

    /**
     * Each helper shows its panel only when editMode matches it and hides it otherwise. Since
     * editMode holds one value, at most one of these five panels is visible after the call.
     */
    private void updateTabVisibility() {
        this.updateRatioVisibility();
        this.updateLayoutTabVisibility();
        this.updateColorVisibility();
        this.updateSpaceVisibility();
        this.updateBlurVisibility();
    }

    /**
     * TOOLS mode shows the tool bar in place of the edit tab bar, and any other mode restores the
     * edit tabs. Panel visibility is then refreshed, which hides all five panels in TOOLS or
     * SELECT.
     */
    private void updateToolTabVisibility() {

        if (editMode == EditMode.TOOLS) {
            if (toolTabs.getVisibility() != View.VISIBLE) {
                toolTabs.setVisibility(View.VISIBLE);
            }
            if (tabs.getVisibility() != View.INVISIBLE) {
                tabs.setVisibility(View.INVISIBLE);
            }
            toolTabs.bringToFront();
        } else {
            if (tabs.getVisibility() != View.VISIBLE) {
                tabs.setVisibility(View.VISIBLE);
            }
            if (toolTabs.getVisibility() != View.INVISIBLE) {
                toolTabs.setVisibility(View.INVISIBLE);
            }
            tabs.bringToFront();
        }
        updateTabVisibility();

    }

    /**
     * Visibility changes only when it differs, and bringToFront lifts the shown panel above its
     * siblings in drawing order; the color, space, blur and ratio helpers below follow the same
     * pattern.
     */
    private void updateLayoutTabVisibility() {
        if (this.editMode == EditMode.LAYOUT) {
            if (this.styleTabs.getVisibility() != View.VISIBLE) {
                this.styleTabs.setVisibility(View.VISIBLE);
            }
            this.styleTabs.bringToFront();
        } else if (this.styleTabs.getVisibility() != View.INVISIBLE) {
            this.styleTabs.setVisibility(View.INVISIBLE);
        }
    }

    private void updateColorVisibility() {
        if (this.editMode == EditMode.COLOR) {
            if (this.colorPanel.getVisibility() != View.VISIBLE) {
                this.colorPanel.setVisibility(View.VISIBLE);
            }
            this.colorPanel.bringToFront();
        } else if (this.colorPanel.getVisibility() != View.INVISIBLE) {
            this.colorPanel.setVisibility(View.INVISIBLE);
        }
    }

    private void updateSpaceVisibility() {
        if (this.editMode == EditMode.SPACE) {
            if (this.spacePanel.getVisibility() != View.VISIBLE) {
                this.spacePanel.setVisibility(View.VISIBLE);
            }
            this.spacePanel.bringToFront();
        } else if (this.spacePanel.getVisibility() != View.INVISIBLE) {
            this.spacePanel.setVisibility(View.INVISIBLE);
        }
    }

    private void updateBlurVisibility() {
        if (this.editMode == EditMode.BLUR) {
            if (this.blurPanel.getVisibility() != View.VISIBLE) {
                this.blurPanel.setVisibility(View.VISIBLE);
            }
            this.blurPanel.bringToFront();
        } else if (this.blurPanel.getVisibility() != View.INVISIBLE) {
            this.blurPanel.setVisibility(View.INVISIBLE);
        }
    }

    private void updateRatioVisibility() {
        if (this.editMode == EditMode.RATIO) {
            if (this.ratioTabs.getVisibility() != View.VISIBLE) {
                this.ratioTabs.setVisibility(View.VISIBLE);
            }
            this.ratioTabs.bringToFront();
        } else if (this.ratioTabs.getVisibility() != View.INVISIBLE) {
            this.ratioTabs.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Asks the input method to show the soft keyboard for textInput once the dialog window
     * appears.
     */
    class ShowKeyboardListener implements DialogInterface.OnShowListener {
        @Override
        public void onShow(DialogInterface arg0) {
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Applies a picked background color. resetDrawMode runs first so the solid color is drawn in
     * place of a blurred image.
     */
    class ColorPickListener implements OnColorChangedListener {
        @Override
        public void onColorChanged(int color) {
            Log.d(tag, "Selected color " + Integer.toHexString(color));
            resetDrawMode();
            collageView.setSolidBackground(color);
        }
    }

    /**
     * Draws and edits the collage. layouts holds one PhotoRow of cells per layout page,
     * currentPage picks the one shown, and offsetX, offsetY, scaleX and scaleY place the collage
     * rectangle on screen. onDraw paints the background (color, pattern or blurred image) and then
     * the cells, under scaleMatrix in grid mode; onTouchEvent, the gesture detectors and the
     * rotation detector select, move, scale and rotate the selected cell.
     */
    class CollageView extends View {
        /**
         * Last touch position; a move applies the difference from it and then updates it.
         */
        float touchX;
        float touchY;
        /**
         * Top-left of the collage rectangle in view coordinates, set by layoutCenter. Cells are
         * built and updated with these offsets.
         */
        int offsetX;
        int offsetY;
        Bitmap shaderBitmap;
        /**
         * selectedPhoto as it was at ACTION_DOWN; a tap that resolves to this same index turns the
         * selection off.
         */
        int pressedIndex;
        /**
         * Rotation center of the selected scrapbook cell, read on press and during handle drags.
         */
        float[] pivot;
        PhotoCell activePhoto;
        private GPUImageView filterView;
        private TabLayout filterTabs;
        /**
         * Shrunk, optionally blurred copy of the picked background image, drawn through srcRect
         * when drawMode is 1 or 2.
         */
        Bitmap blurBitmap;
        Bitmap overlayBitmap;
        RectF overlayRect;
        /**
         * Filter previews in tab order; a tab's position is the index passed to
         * FilterFactory.create.
         */
        private int[] filterIcons = new int[]{
                R.drawable.idealfilter1,
                R.drawable.idealfilter2,
                R.drawable.idealfilter3,
                R.drawable.idealfilter4,
                R.drawable.idealfilter5,
                R.drawable.idealfilter6,
                R.drawable.idealfilter7,
                R.drawable.idealfilter8,
                R.drawable.idealfilter9,
                R.drawable.idealfilter10,
                R.drawable.idealfilter11,
                R.drawable.idealfilter12,
                R.drawable.idealfilter13,
                R.drawable.idealfilter14,
                R.drawable.idealfilter15,
                R.drawable.idealfilter16,
                R.drawable.idealfilter17,
                R.drawable.idealfilter18
        };
        /**
         * Cell scale below which the scrapbook resize handle stops shrinking a photo; under it,
         * only growth is applied.
         */
        float minScale = 0.1F;
        /**
         * canvasRect, leftRect, rightRect and bottomRect are the four bands outside the collage
         * that scrapbook mode paints over.
         */
        RectF canvasRect = new RectF();
        int spacing;
        int baseIndex;
        int layerFlags;
        /**
         * 0 paints fillPaint, 1 paints blurBitmap over the collage rectangle, and 2 adds inset
         * copies of it in gridRects.
         */
        int drawMode;
        RectF bitmapRect;
        Rect srcRect;
        Paint borderPaint;
        RectF bottomRect;
        /**
         * Number of inset rectangles drawn in drawMode 2; gridRects holds four, matching this
         * starting value.
         */
        int gridCount;
        /**
         * Base size that onDraw splits into inset steps: 120 / (4 + 1) = 24 px per step.
         */
        float gridWidth;
        float gridHeight;
        RectF[] gridRects;
        Paint redPaint;
        float cornerRadius;
        int currentPage;
        RectF drawRect;
        /**
         * Last angle reported by the rotation detector within the current touch event.
         */
        float rotationDelta;
        Matrix transform;
        /**
         * True while the scrapbook resize handle is being dragged.
         */
        boolean scaling;
        /**
         * True when the press began on the selected cell's delete handle; the release then asks
         * for confirmation.
         */
        boolean deletePressed;
        RectF leftRect;
        /**
         * Pointer whose position touchX and touchY follow; reset to 1 on release and cancel.
         */
        private int pointerId;
        /**
         * Scale factor of the latest pinch step, or the selected cell's x scale after a tap.
         */
        float zoom;
        /**
         * Mask shapes a layout can name. A mask's position in this array indexes its cached alpha
         * bitmap in maskBitmaps.
         */
        int[] maskIds;
        /**
         * Buffer for reading a cell's 3x3 matrix; entry 0 is the x scale.
         */
        float[] matrixValues;
        boolean hasFilter;
        float padding;
        Paint bitmapPaint;
        Paint outlinePaint;
        Paint fillPaint;
        RectF rightRect;
        List<PhotoRow> layouts;
        Matrix scaleMatrix;
        float scale;
        /**
         * Smallest cell score per page, index-aligned with layouts; setPadding scales the border
         * by it.
         */
        ArrayList<Float> areas;
        private float startAngle;
        /**
         * Collage size as a fraction of the screen width, set by computeAspect; one of the pair is
         * 1 and the other at most 1.
         */
        float scaleX;
        float scaleY;
        /**
         * Finger position at the last applied resize step; the next step scales by the ratio of
         * the two distances from the pivot.
         */
        PointF lastPoint;
        RotationDetector.RotationListener rotationListener;
        /**
         * Lazily filled cache of alpha masks, so a mask shared by several cells or pages is
         * decoded once.
         */
        Bitmap[] maskBitmaps;
        int viewWidth;
        int viewHeight;
        RectF topLeftRect;
        RectF topRightRect;
        RectF bottomLeftRect;
        RectF bottomRightRect;
        private GestureDetectorCompat gestureDetector;
        private ScaleGestureDetector scaleDetector;

        /**
         * Builds the view for the loaded photos, which photoBitmaps must already hold.
         * layoutCenter must compute the offsets before rebuildLayout, because each cell is created
         * with offsetX and offsetY. The initial layout is built on a viewWidth by viewWidth
         * square, and other ratios go through relayoutWithScale.
         */
        public CollageView(Context context, int viewWidth, int viewHeight) {
            super(context);
            // layerFlags is still 0 here
            spacing = layerFlags / 2 + 1;
            baseIndex = 0;
            layerFlags = Canvas.ALL_SAVE_FLAG;
            drawMode = 0;
            bitmapRect = new RectF();
            srcRect = new Rect();
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bottomRect = new RectF();
            gridCount = 4;
            gridWidth = 120.0F;
            gridHeight = 120.0F;
            gridRects = new RectF[]{
                    new RectF(),
                    new RectF(),
                    new RectF(),
                    new RectF()};
            redPaint = new Paint();
            cornerRadius = 0.0F;
            currentPage = 0;
            drawRect = new RectF();
            rotationDelta = 0.0F;
            transform = new Matrix();
            scaling = false;
            deletePressed = false;
            leftRect = new RectF();
            pointerId = 1;
            zoom = 1.0F;
            maskIds = new int[]{
                    R.mipmap.ahihi_mask_butterfly,
                    R.mipmap.ahihi_mask_cloud,
                    R.mipmap.ahihi_mask_clover,
                    R.mipmap.ahihi_mask_leaf,
                    R.mipmap.ahihi_mask_left_foot,
                    R.mipmap.ahihi_mask_diamond,
                    R.mipmap.ahihi_mask_santa,
                    R.mipmap.ahihi_mask_snowman,
                    R.mipmap.ahihi_mask_paw,
                    R.mipmap.ahihi_mask_egg,
                    R.mipmap.ahihi_mask_twitter,
                    R.mipmap.ahihi_mask_circle,
                    R.mipmap.ahihi_mask_hexagon,
                    R.mipmap.ahihi_mask_heart};
            matrixValues = new float[9];
            hasFilter = false;
            padding = 0.0F;
            bitmapPaint = new Paint();
            outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            rightRect = new RectF();
            layouts = new ArrayList<>();
            scaleMatrix = new Matrix();
            scale = 1.0F;
            areas = new ArrayList<>();
            startAngle = 0.0F;
            scaleX = 1.0F;
            scaleY = 1.0F;
            lastPoint = new PointF();
            // Each callback rotates the selected cell by the change since the previous angle.
            // onTouchEvent resets rotationDelta to 0 after every event, so the first callback of
            // an event applies the whole reported angle with its sign flipped.
            rotationListener = new RotationDetector.RotationListener() {
                @Override
                public void onRotate(RotationDetector rotationDetector) {
                    if (selectedPhoto >= 0) {
                        float angle = rotationDetector.getAngle();
                        activePhoto = layouts.get(currentPage).cells[selectedPhoto];
                        activePhoto.rotateBy(rotationDelta - angle);
                        rotationDelta = angle;
                        invalidate();
                        requestLayout();
                    }
                }
            };
            maskBitmaps = new Bitmap[maskIds.length];
            borderPaint.setColor(ContextCompat.getColor(CollageActivity.this, R.color.colorLeanTop));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(10.0F);
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
            redPaint.setColor(Color.RED);
            transform.reset();
            // The four quadrants of the view; for a 1080 by 1920 view the top-left one spans 0,0
            // to 540,960.
            topLeftRect = new RectF(0.0F, 0.0F, viewWidth * 0.5F, viewHeight * 0.5F);
            topRightRect = new RectF(viewWidth * 0.5F, viewHeight * 0.0F, viewWidth * 1.0F, viewHeight * 0.5F);
            bottomLeftRect = new RectF(0.0F, viewHeight * 0.5F, viewWidth * 0.5F, viewHeight * 1.0F);
            bottomRightRect = new RectF(viewWidth * 0.5F, viewHeight * 0.5F, viewWidth * 1.0F, viewHeight * 1.0F);
            Path clipPathTopLeft = new Path();
            Path clipPathTopRight = new Path();
            Path clipPathBottomLeft = new Path();
            Path clipPathBottomRight = new Path();
            clipPathTopLeft.addRect(topLeftRect, Path.Direction.CCW);
            clipPathTopRight.addRect(topRightRect, Path.Direction.CCW);
            clipPathBottomLeft.addRect(bottomLeftRect, Path.Direction.CCW);
            clipPathBottomRight.addRect(bottomRightRect, Path.Direction.CCW);
            // The tap listener selects cells and the scale listener zooms the selected one;
            // onTouchEvent feeds the rotation detector only in scrapbook mode.
            this.gestureDetector = new GestureDetectorCompat(context, new TapGestureListener());
            this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener());
            rotationDetector = new RotationDetector(rotationListener);
            layoutCenter();
            fillPaint.setColor(Color.WHITE);
            this.rebuildLayout(photoBitmaps.length, viewWidth, viewWidth);
            outlinePaint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));


        }

        /**
         * Keeps only the alpha channel of a decoded mask, in an ALPHA_8 bitmap. The source is
         * recycled, so callers must pass a bitmap they won't use again.
         */
        private Bitmap toAlphaMask(Bitmap bitmap) {
            Bitmap alpha = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
            Canvas canvas = new Canvas(alpha);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            bitmap.recycle();
            return alpha;
        }

        /**
         * Only the current page's cells get the effect; setCurrentPage calls this again so a newly
         * shown page picks up the stored radius.
         */
        private void setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            CornerPathEffect cornerPathEffect = new CornerPathEffect(cornerRadius);
            PhotoCell[] cells = layouts.get(currentPage).cells;

            for (PhotoCell cell : cells) {
                cell.setCornerEffect(cornerPathEffect);
            }

            this.postInvalidate();
        }

        /**
         * Computes srcRect, the centered part of the blur bitmap that has the collage ratio. For a
         * 300x400 bitmap at 16:9, 9 * 300 / 16 = 168.75 is less than 400, so the crop is 300 wide
         * and 168 high, starting at top (int) 231.25 / 2 = 115.
         */
        private void fitBitmapRect(float width, float height) {
            float myWidth;
            float myHeight;
            if (ratioH * width / ratioW < height) {
                myHeight = ratioH * width / ratioW;
                myWidth = width;
            } else {
                myWidth = ratioW * height / ratioH;
                myHeight = height;
            }

            int left = (int) (width - myWidth) / 2;
            int top = (int) (height - myHeight) / 2;
            this.srcRect.set(left, top, (int) myWidth + left, (int) myHeight + top);
        }

        /**
         * Scrapbook mode picks the topmost photo under the point and raises it; grid mode picks a
         * cell by its rectangle.
         */
        private void handleTouch(float x, float y, boolean isPressed) {
            if (isScrapBook) {
                this.selectPhotoAt(x, y, isPressed);
            } else {
                this.handleTapSelect(x, y, isPressed);
            }
        }

        /**
         * The code goes to the selected cell's rotate; with nothing selected, nothing happens.
         */
        private void rotatePhoto(int index) {
            if (selectedPhoto >= 0) {
                layouts.get(currentPage).cells[selectedPhoto].rotate(index);
                invalidate();
            }
        }

        /**
         * Bitmaps are read from page 0 and written to the same indices on every page, so all pages
         * show the swap. photoBitmaps and photoStates are swapped too, so later crop or filter
         * dialogs open the right original.
         */
        private void swapPhotos(int index1, int index2) {
            Bitmap bitmap1 = layouts.get(0).cells[index1].getBitmap();
            Bitmap bitmap2 = layouts.get(0).cells[index2].getBitmap();

            for (int index = 0; index < layouts.size(); index++) {
                layouts.get(index).cells[index1].setBitmap(bitmap2, false);
                layouts.get(index).cells[index2].setBitmap(bitmap1, false);
            }
            Bitmap bitmap = photoBitmaps[index1];
            photoBitmaps[index1] = photoBitmaps[index2];
            photoBitmaps[index2] = bitmap;

            PhotoState state = photoStates[index1];
            photoStates[index1] = photoStates[index2];
            photoStates[index2] = state;

            clearSelection();
        }

        /**
         * Rebuilds every layout page for photoCount photos. The loop runs one step past the last
         * row: rows 0 to rows - 1 each create a PhotoRow and its smallest cell score, and the
         * extra step applies the grid-mode default space and size, then stops.
         */
        private void rebuildLayout(int photoCount, int screenWidth, int screenHeight) {
            this.layouts.clear();
            this.areas.clear();
            LayoutBase layoutBase = LayoutBase.create(photoCount, screenWidth, screenWidth, isScrapBook);
            int count = layoutBase.polygonLayouts.get(0).cells.size();
            int rows = layoutBase.polygonLayouts.size();

            for (int rowIndex = 0; rowIndex <= rows; ++rowIndex) {
                if (rowIndex == rows) {
                    if (!isScrapBook) {
                        sizeValue = getResources().getInteger(R.integer.default_ssize_value);
                        // With several photos both the default space and the default size apply; a
                        // single photo gets only the size scale and no border.
                        if (photoCount != 1) {

                            setPadding(getResources().getInteger(R.integer.default_space_value));
                            applyScaleMatrix(this.scaleMatrix, sizeValue);
                        } else if (photoBitmaps.length == 1) {
                            applyScaleMatrix(this.scaleMatrix, sizeValue);
                        }
                    }
                    break;
                }
                // The array is sized from the first page's cell count, and only the first
                // photoCount entries are filled.
                PhotoCell[] cells = new PhotoCell[count];
                for (int cellIndex = 0; cellIndex < photoCount; cellIndex++) {
                    boolean masked = false;
                    int maskId = 0;
                    List<CellSize> masks = layoutBase.polygonLayouts.get(rowIndex).masks;
                    if (masks != null) {
                        if (!layoutBase.polygonLayouts.get(rowIndex).masks.isEmpty()) {

                            for (int entryIndex = 0; entryIndex < masks.size(); ++entryIndex) {
                                CellSize mask = masks.get(entryIndex);
                                // A matching entry marks the cell as a masked shape.
                                if (cellIndex == mask.cellIndex) {
                                    masked = true;
                                    maskId = mask.maskId;
                                }
                            }
                        }
                    }
                    // A cell listed in the page's masks is drawn through that mask shape; a mask
                    // id not found in maskIds gives a null mask.
                    if (masked) {
                        int maskIndex = this.indexOfMask(maskId);
                        Bitmap maskBitmap = null;
                        if (maskIndex >= 0) {
                            if (this.maskBitmaps == null) {
                                this.maskBitmaps = new Bitmap[this.maskIds.length];
                            }
                            if (this.maskBitmaps[maskIndex] == null) {
                                this.maskBitmaps[maskIndex] = this.loadMaskBitmap(maskId);
                            }

                            maskBitmap = this.maskBitmaps[maskIndex];
                        }

                        // Masked cells get null for the cell index list, while plain cells take
                        // theirs from getCellIndices.
                        cells[cellIndex] = new PhotoCell(layoutBase.polygonLayouts.get(rowIndex).cells.get(cellIndex), photoBitmaps[cellIndex], null, this.offsetX, this.offsetY, maskBitmap, isScrapBook, cellIndex, false, deleteIcon, resizeIcon, viewWidth);
                        if (isScrapBook) {
                            cells[cellIndex].setShadow(shadowDrawable);
                        }
                    } else {
                        cells[cellIndex] = new PhotoCell(layoutBase.polygonLayouts.get(rowIndex).cells.get(cellIndex), photoBitmaps[cellIndex], layoutBase.polygonLayouts.get(rowIndex).getCellIndices(cellIndex), offsetX, offsetY, isScrapBook, cellIndex, false, deleteIcon, resizeIcon, viewWidth);
                        if (isScrapBook) {
                            cells[cellIndex].setShadow(shadowDrawable);
                        }
                    }
                }

                // areas gets one entry per page, in the same order as layouts.
                this.areas.add(smallestCellSize(cells));
                PhotoRow row = new PhotoRow(cells);
                row.setActiveIndex(layoutBase.polygonLayouts.get(rowIndex).getSelected());
                this.layouts.add(row);
            }

        }

        /**
         * Index -1 restores plain white. Any other index tiles the bitmap in both directions as
         * fillPaint's shader, which onDraw uses when drawMode is 0.
         */
        private void setBackgroundPattern(int index, Bitmap bitmap) {
            if (this.fillPaint == null) {
                this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.fillPaint.setColor(Color.WHITE);
            }

            if (index == -1) {
                this.fillPaint.setShader(null);
                this.fillPaint.setColor(Color.WHITE);
            } else {
                this.shaderBitmap = bitmap;
                this.fillPaint.setShader(new BitmapShader(this.shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            }

            this.postInvalidate();
        }

        /**
         * Resets the matrix to a uniform scale from scaleFromPercent about the collage center.
         * With screenWidth 1080 and ratio 4:3 (scaleX 1, scaleY 0.75) the center is (offsetX +
         * 540, offsetY + 405), and percent 40 gives scale 0.8.
         */
        private void applyScaleMatrix(Matrix scaleMatrix, int percent) {
            scaleMatrix.reset();
            this.scale = this.scaleFromPercent(percent);
            float centerX = (offsetX + offsetX + screenWidth * scaleX) / 2.0F;
            float centerY = (offsetY + offsetY + screenWidth * scaleY) / 2.0F;
            scaleMatrix.postScale(scale, this.scale, centerX, centerY);
            this.invalidate();
        }

        /**
         * A null filter leaves the preview unchanged, and any error, even a Throwable, is only
         * printed.
         */
        private void applyFilter(GPUImageView imageView, int index) {
            try {
                EchoFilter filter = FilterFactory.create(CollageActivity.this, index);
                if (null != filter)
                    imageView.setFilter(filter);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }

        /**
         * Fits the preview: a landscape or square photo becomes 80% of the screen wide, a portrait
         * photo maxWidth high. With screen width 1080, a 2000x1500 photo becomes 864x648, and a
         * 1500x2000 photo with maxWidth 1080 becomes 1500 * 1080 / 2000 = 810 wide by 1080 high.
         */
        private void setFilterImage(GPUImageView view, Bitmap bitmap, int maxWidth) {
            int newWidth;
            int newHeight;
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                newWidth = (AppConstants.screenWidth * 8) / 10;
                newHeight = (((AppConstants.screenWidth * 8) / 10) * bitmap.getHeight()) / bitmap.getWidth();
            } else {
                newWidth = (bitmap.getWidth() * maxWidth) / bitmap.getHeight();
                newHeight = maxWidth;
            }
            Bitmap src = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            view.getLayoutParams().width = newWidth;
            view.getLayoutParams().height = newHeight;
            view.setImage(src);

        }

        /**
         * Returns the position of maskId in maskIds, or -1 when it is absent.
         */
        private int indexOfMask(int maskId) {
            for (int index = 0; index < this.maskIds.length; index++) {
                if (maskId == this.maskIds[index]) {
                    return index;
                }
            }
            return -1;
        }

        /**
         * Stores padding and gives each cell on the current page a border of areas[currentPage] /
         * 250 * padding; a smallest score of 500 with padding 10 gives 20. Other pages get their
         * border when setCurrentPage shows them.
         */
        private void setPadding(float padding) {
            this.padding = padding;
            PhotoCell[] cells = layouts.get(this.currentPage).cells;

            for (PhotoCell item : cells) {
                float areaCell = areas.get(this.currentPage);
                item.setBorder(areaCell / 250.0F * padding, viewWidth, viewWidth);
            }

            this.postInvalidate();
        }

        /**
         * Selects the cell whose rectangle holds the tap. With overlapping rectangles the highest
         * index wins, and a tap outside every cell leaves selectedPhoto as it was.
         */
        private void handleTapSelect(float x, float y, boolean isPressed) {
            int oldSelected = selectedPhoto;

            for (int i = 0; i < layouts.get(this.currentPage).cells.length; ++i) {
                if (layouts.get(this.currentPage).cells[i].rect.contains((int) x, (int) y)) {
                    selectedPhoto = i;
                }
            }
            // A pending swap needs two different, valid cells: the one selected before and the one
            // just tapped.
            if (swapPending) {
                if (oldSelected != selectedPhoto && oldSelected > -1 && selectedPhoto > -1) {
                    swapPhotos(selectedPhoto, oldSelected);
                    swapPending = false;
                }
            } else if (this.pressedIndex == selectedPhoto) {
                clearSelection();
            } else if (layouts.get(0).cells.length > 0) {
                editMode = EditMode.TOOLS;
                updateToolTabVisibility();
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
            }

            // zoom is seeded from the cell's current x scale.
            if (selectedPhoto >= 0) {
                layouts.get(currentPage).cells[selectedPhoto].getMatrixValues(matrixValues);
                zoom = matrixValues[0];
            }
            postInvalidate();
        }

        /**
         * Fits the existing cells to the current ratio without touching their bitmaps. The layout
         * size is the screen width times the normalized aspect, so 16:9 on a 1080 screen gives
         * 1080 by 607. Areas, corner radius, padding and the blur crop are all recomputed for the
         * new shape.
         */
        private void relayoutWithScale(int screenWidth, int screenHeight) {
            int photoCount = layouts.get(0).cells.length;
            PointF aspect = this.computeAspect();
            layoutCenter();
            LayoutBase layoutBase = LayoutBase.create(photoCount, (int) (aspect.x * screenWidth), (int) (screenWidth * aspect.y), isScrapBook);
            areas.clear();
            if (null != layoutBase) {

                for (int index = 0; index < this.layouts.size(); index++) {
                    // A single photo updates only cell 0; several photos update each cell from the
                    // same page of the new layout.
                    if (photoCount == 1) {
                        this.layouts.get(index).cells[0].update(layoutBase.polygonLayouts.get(index).cells.get(0), null, this.offsetX, this.offsetY, isScrapBook, 0, (int) (aspect.x * screenWidth), (int) (screenWidth * aspect.y));
                    } else {
                        for (int cellIndex = 0; cellIndex < photoCount; cellIndex++) {
                            this.layouts.get(index).cells[cellIndex].update(layoutBase.polygonLayouts.get(index).cells.get(cellIndex), null, this.offsetX, this.offsetY, isScrapBook, cellIndex, (int) (aspect.x * screenWidth), (int) (screenWidth * aspect.y));
                        }
                    }
                    areas.add(smallestCellSize(this.layouts.get(index).cells));
                }
                setCornerRadius(this.cornerRadius);
                setPadding(this.padding);
                if (blurBitmap != null) {
                    this.fitBitmapRect(blurBitmap.getWidth(), blurBitmap.getHeight());
                }
                this.postInvalidate();
            }
        }

        /**
         * Removes one photo and rebuilds all pages for one fewer. Indices below the old count
         * collect, in order, the kept cell bitmaps from page 0, which may be filtered or cropped,
         * and the kept originals; removing 1 of 3 keeps 0 and 2 as the new 0 and 1. The final
         * pass, at index == oldCount, recycles the removed bitmaps, rebuilds the pages from the
         * kept cell bitmaps and returns.
         */
        private void removePhoto(int removeIndex, int screenWidth, int screenHeight) {
            PhotoCell[] oldCells = layouts.get(0).cells;
            if (removeIndex >= 0 && removeIndex < layouts.get(0).cells.length) {
                int newCount = layouts.get(0).cells.length - 1;
                Bitmap[] newBitmaps = new Bitmap[newCount];
                Bitmap[] newPhotoBitmaps = new Bitmap[newCount];
                int counter = 0;
                int oldCount = newBitmaps.length + 1;

                for (int index = 0; index <= oldCount; index++) {
                    if (index >= oldCount) {
                        // Both the original and the cell bitmap of the removed photo are recycled.
                        photoBitmaps[removeIndex].recycle();
                        layouts.get(0).cells[removeIndex].getBitmap().recycle();
                        layouts.clear();
                        areas.clear();
                        LayoutBase layout = LayoutBase.create(newCount, screenWidth, screenWidth, isScrapBook);
                        int count = layout.polygonLayouts.get(0).cells.size();
                        photoBitmaps = newPhotoBitmaps;
                        int rows = layout.polygonLayouts.size();

                        for (int rowIndex = 0; rowIndex <= rows; ++rowIndex) {
                            if (rowIndex == rows) {
                                // The layout tabs are refilled for the new count, since
                                // LayoutBase.layouts is indexed by photo count minus one.
                                currentPage = 0;
                                selectedTab = newCount - 1;
                                styleTabs.setSelectedTabIndicatorHeight(selectedTab);
                                styleTabs.b();
                                addLayoutTabs(LayoutBase.layouts[newCount - 1]);
                                // Grid mode reapplies the chosen ratio to the freshly built square
                                // layout.
                                if (!isScrapBook) {
                                    relayoutWithScale(screenWidth, screenHeight);
                                }

                                this.clearSelection();
                                int length = layouts.get(0).cells.length;

                                for (int index0 = 0; index0 <= length; ++index0) {
                                    if (index0 >= length) {
                                        this.invalidate();
                                        // With one photo left the border drops to 0, and grid mode
                                        // gets the default size only if no size scale is set yet.
                                        if (newCount == 1) {
                                            setPadding(0.0F);
                                            if (scale == 1.0F && !isScrapBook) {
                                                sizeValue = getResources().getInteger(R.integer.default_ssize_value);
                                                applyScaleMatrix(scaleMatrix, sizeValue);
                                                return;
                                            }
                                        }
                                        return;
                                    }
                                }
                            }

                            PhotoCell[] cells = new PhotoCell[count];
                            for (int cellIndex = 0; cellIndex < newBitmaps.length; cellIndex++) {
                                boolean masked = false;
                                int maskId = 0;
                                List<CellSize> masks = layout.polygonLayouts.get(rowIndex).masks;
                                if (masks != null) {
                                    if (!layout.polygonLayouts.get(rowIndex).masks.isEmpty()) {
                                        for (int entryIndex = 0; entryIndex < masks.size(); ++entryIndex) {
                                            if (cellIndex == masks.get(entryIndex).cellIndex) {
                                                masked = true;
                                                maskId = masks.get(entryIndex).maskId;
                                            }
                                        }
                                    }
                                }
                                if (masked) {
                                    int maskIndex = this.indexOfMask(maskId);
                                    Bitmap maskBitmap = null;
                                    if (maskIndex >= 0) {
                                        if (this.maskBitmaps == null) {
                                            this.maskBitmaps = new Bitmap[this.maskIds.length];
                                        }
                                        if (this.maskBitmaps[maskIndex] == null) {
                                            this.maskBitmaps[maskIndex] = this.loadMaskBitmap(maskId);
                                        }
                                        maskBitmap = this.maskBitmaps[maskIndex];
                                    }
                                    cells[cellIndex] = new PhotoCell(layout.polygonLayouts.get(rowIndex).cells.get(cellIndex), newBitmaps[cellIndex], null, offsetX, offsetY, maskBitmap, isScrapBook, cellIndex, true, deleteIcon, resizeIcon, viewWidth);
                                    if (isScrapBook == true) {
                                        cells[cellIndex].setShadow(shadowDrawable);
                                    }

                                } else {
                                    cells[cellIndex] = new PhotoCell(layout.polygonLayouts.get(rowIndex).cells.get(cellIndex), newBitmaps[cellIndex], layout.polygonLayouts.get(rowIndex).getCellIndices(cellIndex), offsetX, offsetY, isScrapBook, cellIndex, true, deleteIcon, resizeIcon, viewWidth);
                                    if (isScrapBook == true) {
                                        cells[cellIndex].setShadow(shadowDrawable);
                                    }

                                }
                            }

                            // Scrapbook photos keep their positions. Bounds of cells before the
                            // removed one copy across unchanged and later ones move down one
                            // index, so removing 1 of 3 takes new 0 from old 0 and new 1 from old
                            // 2.
                            if (isScrapBook == true) {
                                int length = oldCells.length;
                                for (int oldIndex = 0; oldIndex < length; ++oldIndex) {
                                    if (oldIndex < removeIndex) {
                                        cells[oldIndex].bounds.set(oldCells[oldIndex].bounds);
                                    }
                                    if (oldIndex > removeIndex) {
                                        cells[oldIndex - 1].bounds.set(oldCells[oldIndex].bounds);
                                    }
                                }
                            }
                            PhotoRow row = new PhotoRow(cells);
                            row.setActiveIndex(layout.polygonLayouts.get(rowIndex).getSelected());
                            layouts.add(row);
                            areas.add(smallestCellSize(cells));
                        }

                    }

                    if (index != removeIndex) {
                        newBitmaps[counter] = this.layouts.get(0).cells[index].getBitmap();
                        newPhotoBitmaps[counter] = photoBitmaps[index];
                        ++counter;
                    }
                }
            }
        }

        /**
         * Maps a percentage to a shrink factor: 0 gives 1.0, 40 gives 0.8 and 100 gives 0.5.
         */
        private float scaleFromPercent(float percent) {
            return 1.0F - percent / 200.0F;
        }

        /**
         * Decodes the mask resource and keeps only its alpha.
         */
        private Bitmap loadMaskBitmap(int drawableId) {
            return this.toAlphaMask(BitmapFactory.decodeResource(this.getResources(), drawableId));
        }

        /**
         * Renders the current page to a PNG on external storage and returns its path, or an empty
         * string when writing fails. The collage is screenWidth * scaleX by screenWidth * scaleY,
         * so 4:3 on a 1080 screen is 1080x810 before the integer enlargement.
         */
        private String exportImage(int screenWidth, int screenHeight) {
            int width = (int) (screenWidth * scaleX);
            int height = (int) (screenWidth * scaleY);
            // The integer factor that brings the longer side up to ImageUtils.maxSize. For
            // example, a maxSize of 1500 with a 700 px side gives 2. A side longer than maxSize
            // gives 1, the screen size.
            int imageMaxScale = Math.max(1, ImageUtils.maxSize(CollageActivity.this, 1500.0F) / Math.max(width, height));
            int imageWidth = width * imageMaxScale;
            int imageHeight = height * imageMaxScale;
            if (imageWidth <= 0) {
                imageWidth = width;
            }
            if (imageHeight <= 0) {
                imageHeight = height;
            }
            Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            PhotoRow layout = layouts.get(currentPage);

            Matrix m = new Matrix();
            m.reset();
            m.preScale(imageMaxScale, imageMaxScale);
            canvas.setMatrix(m);
            // The background is drawn in collage coordinates before the matrix moves to screen
            // coordinates, so it fills exactly the output.
            if (drawMode == 0) {
                canvas.drawRect(0.0F, 0.0F, width, height, fillPaint);
            }
            if (blurBitmap != null && !blurBitmap.isRecycled() && (drawMode == 1 || drawMode == 2)) {
                if (drawMode == 2) {
                    // Insets use a quarter of the output size; a 1080-wide output with gridCount 4
                    // gives 1080 / 4 / 5 = 54 px per step.
                    float borderX = width / 4 / (gridCount + 1);
                    float borderY = height / 4 / (gridCount + 1);

                    for (int index = 0; index < gridCount; index++) {
                        int step = index + 1;
                        gridRects[index].set(step * borderX, step * borderY, width - step * borderX, height - step * borderY);
                    }
                }

                RectF rectF = new RectF(0.0F, 0.0F, width, height);
                if (blurBitmap != null && !blurBitmap.isRecycled()) {
                    canvas.drawBitmap(blurBitmap, srcRect, rectF, bitmapPaint);
                }
                if (drawMode == 2) {
                    for (int index = 0; index < gridCount; index++) {
                        if (blurBitmap != null && !blurBitmap.isRecycled()) {
                            canvas.drawBitmap(blurBitmap, srcRect, gridRects[index], bitmapPaint);
                        }
                    }
                }
            }
            // The matrix then takes the size scale that onDraw uses, about the output center, and
            // subtracts the collage offset, so cells placed at screen positions land at the output
            // origin.
            m.postScale(scale, scale, imageWidth / 2, imageHeight / 2);
            m.preTranslate(-offsetX, -offsetY);
            canvas.setMatrix(m);
            // Grid-mode cells are drawn with this layer's id, and restoreToCount below merges the
            // layer into the bitmap.
            int layer = canvas.saveLayer(-screenWidth / scale, -screenHeight / scale, offsetX + screenWidth / scale, offsetY + screenHeight / scale, null, Canvas.ALL_SAVE_FLAG);

            for (int index = 0; index < layout.cells.length; index++) {
                boolean activeCell = false;
                // The row's active index marks the one cell drawn as active in grid mode.
                if (index == layout.getActiveIndex()) {
                    activeCell = true;
                }
                if (isScrapBook) {
                    layout.cells[index].draw(canvas, imageWidth, imageHeight, false);
                } else {
                    layout.cells[index].draw(canvas, imageWidth, imageHeight, layer, activeCell);
                }
            }
            // Stickers live in separate views, so the sticker layer is rendered into a bitmap
            // and drawn over the export.
            if (stickerLayer != null && stickerLayer.getChildCount() != 0) {
                Bitmap waterMarkBitmap = Bitmap.createBitmap(canvasLayout.getWidth(), canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
                stickerLayer.draw(new Canvas(waterMarkBitmap));
                // The stickers are not shrunk with the cells on the screen, so the size scale is
                // taken off again.
                m.postScale(1 / scale, 1 / scale, imageWidth / 2, imageHeight / 2);
                canvas.setMatrix(m);
                if (!waterMarkBitmap.isRecycled()) {
                    canvas.drawBitmap(waterMarkBitmap, 0.0F, 0.0F, null);
                }
            }
            canvas.restoreToCount(layer);
            ImageFileUtils.getAppDirectory();
            // The file name is the current time in milliseconds, so each save writes a new file.
            String imagePath = Environment.getExternalStorageDirectory() + AppConfig.pathSeparator + AppConfig.photoFolder + System.currentTimeMillis() + ".png";

            try {
                OutputStream output = new FileOutputStream(new File(imagePath));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                output.flush();
                output.close();
                bitmap.recycle();
            } catch (IOException e) {
                Log.e(tag, e.getMessage());
                imagePath = "";
            }
            return imagePath;
        }

        /**
         * Centers the collage horizontally, and vertically between the two toolbar-high bars. With
         * a 1080x1920 screen, toolbarHeight 150 and ratio 4:3, offsetX is 0 and offsetY is (1920 -
         * 300 - 810) / 2 + 150 = 555.
         */
        private void layoutCenter() {
            PointF aspect = computeAspect();
            offsetX = (int) (screenWidth - aspect.x * screenWidth) / 2;
            offsetY = (int) ((screenHeight - toolbarHeight * 2 - aspect.y * screenWidth) / 2.0F + toolbarHeight);
        }

        /**
         * Scrapbook selection tests cells from the last, which is drawn on top, down to the first,
         * so the topmost photo under the finger wins. The hit photo is then moved to the end of
         * the cells, photoBitmaps and photoStates so it draws above the rest.
         */
        private void selectPhotoAt(float x, float y, boolean isPressed) {
            int photoLength = layouts.get(currentPage).cells.length;
            boolean cellFound = false;

            for (int index = photoLength - 1; index >= 0; --index) {
                if (layouts.get(currentPage).cells[index].containsPoint(x, y)) {
                    selectedPhoto = index;
                    cellFound = true;
                    break;
                }
            }

            // A tap on the photo already selected at press time, or on empty space, clears the
            // selection.
            if (this.pressedIndex == selectedPhoto) {
                clearSelection();
            } else if (!cellFound) {
                clearSelection();
            } else if (selectedPhoto >= 0 && selectedPhoto < photoLength) {
                PhotoCell photoCell = layouts.get(currentPage).cells[selectedPhoto];
                Bitmap bitmap = photoBitmaps[selectedPhoto];
                PhotoState photoState = photoStates[selectedPhoto];
                // move the tapped photo to the top of the stack
                for (int index = 0; index < photoLength; ++index) {
                    // Entries from the selected index on shift down one and the selected photo
                    // goes last. With four photos and index 1 tapped, the order becomes 0, 2, 3, 1
                    // and selectedPhoto becomes 3.
                    if (index >= selectedPhoto) {
                        if (index < photoLength - 1) {
                            layouts.get(this.currentPage).cells[index] = layouts.get(this.currentPage).cells[index + 1];
                            photoBitmaps[index] = photoBitmaps[index + 1];
                            photoStates[index] = photoStates[index + 1];
                        } else {
                            layouts.get(this.currentPage).cells[index] = photoCell;
                            photoBitmaps[index] = bitmap;
                            photoStates[index] = photoState;
                        }
                    }
                }

                selectedPhoto = photoLength - 1;
                if (layouts.get(0).cells.length > 0) {
                    editMode = EditMode.TOOLS;
                    updateToolTabVisibility();
                    if (activeSticker != null) {
                        activeSticker.setInEdit(false);
                    }
                }
            }
            if (selectedPhoto >= 0) {
                layouts.get(this.currentPage).cells[selectedPhoto].getMatrixValues(matrixValues);
                zoom = matrixValues[0];
            }
            this.postInvalidate();
        }

        /**
         * Normalizes ratioW:ratioH so the longer side is 1 and stores the result in scaleX and
         * scaleY. For 2:3, ratioH / ratioW is 1.5, which is above 1, so scaleX becomes about 0.667
         * and scaleY 1; for 3:2, scaleX stays 1 and scaleY is about 0.667.
         */
        private PointF computeAspect() {
            this.scaleY = 1.0F;
            this.scaleX = 1.0F;
            this.scaleY = ratioH / ratioW;
            if (this.scaleY > 1.0F) {
                this.scaleX = 1.0F / this.scaleY;
                this.scaleY = 1.0F;
            }

            return new PointF(this.scaleX, this.scaleY);
        }

        /**
         * Wraps out-of-range pages: a position at or past the page count goes to 0, and a negative
         * one goes to the last page. Corner radius and padding are reapplied because both setters
         * touch only the current page.
         */
        private void setCurrentPage(int pagePosition) {
            this.currentPage = pagePosition;
            if (this.currentPage >= this.layouts.size()) {
                this.currentPage = 0;
            }

            if (this.currentPage < 0) {
                this.currentPage = this.layouts.size() - 1;
            }

            this.setCornerRadius(this.cornerRadius);
            this.setPadding(this.padding);
        }


        /**
         * Builds one square tab per filter icon on the dialog's own tab bar; selecting a tab
         * applies the filter at that position to the preview.
         */
        private void setupFilterTabs() {
            RelativeLayout.LayoutParams layoutParamsTab = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsTab.height = toolbarHeight;
            layoutParamsTab.width = toolbarHeight;
            for (int i = 0; i < filterIcons.length; i++) {
                TabLayout.Tab tab = filterTabs.newTab();
                View tabView = View.inflate(CollageActivity.this, R.layout.custom_tab_style, null);
                RelativeLayout tabLayoutView = (RelativeLayout) tabView.findViewById(R.id.tab);
                tabLayoutView.setLayoutParams(layoutParamsTab);
                ImageView imageView = new ImageView(CollageActivity.this);
                tabLayoutView.addView(imageView);
                imageView.setLayoutParams(layoutParamsTab);
                imageView.setImageResource(filterIcons[i]);
                tab.setCustomView(tabView);
                filterTabs.a(tab);
            }
            filterTabs.setOnTabSelectedListener(new FilterTabListener());
        }

        /**
         * A solid color replaces any pattern shader on fillPaint.
         */
        private void setSolidBackground(int color) {
            if (fillPaint == null) {
                fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }

            fillPaint.setShader(null);
            fillPaint.setColor(color);
            this.postInvalidate();
        }

        /**
         * Returns the lowest getScore among the cells: scores 3, 1, 2 give 1. The array must not
         * be empty.
         */
        public float smallestCellSize(PhotoCell[] cellViews) {
            float smallest = cellViews[0].getScore();

            for (PhotoCell cell : cellViews) {
                float size = cell.getScore();
                if (!(size < smallest)) {
                    size = smallest;
                }
                smallest = size;
            }
            return smallest;
        }


        /**
         * Opens a filter dialog for the selected photo, so a photo must be selected. It previews
         * the photo's original from photoBitmaps rather than the cell's current bitmap, and the
         * dialog window leaves the collage undimmed behind it.
         */
        public void showFilterDialog() {
            MaterialDialog dialog = new MaterialDialog.Builder(CollageActivity.this)
                    .a(R.string.strFilter)
                    .a(Theme.LIGHT)
                    .b(ContextCompat.getColor(CollageActivity.this, R.color.colorAccent))
                    .b(R.layout.layout_filterdialog, false)
                    .e(R.string.cancel)
                    .d(R.string.ok).a(new FilterApplyListener()).b(new FilterCancelListener()).c();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            View view = dialog.h();
            if (view != null) {
                filterView = (GPUImageView) view.findViewById(R.id.imageFilter);
                CollageView.this.setFilterImage(filterView, photoBitmaps[selectedPhoto], screenWidth);
                filterTabs = (TabLayout) view.findViewById(R.id.tabFilter);
                filterTabs.getLayoutParams().height = toolbarHeight;
                setupFilterTabs();
            }
        }

        /**
         * The filtered preview is scaled to the cell's current bitmap size before replacing it, so
         * the cell's geometry stays the same; any error is only logged.
         */
        private class FilterApplyListener implements MaterialDialog.SingleButtonCallback {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                try {
                    croppedBitmap = filterView.getFilteredBitmap();
                    Bitmap cellBitmap = layouts.get(currentPage).cells[selectedPhoto].getBitmap();
                    Bitmap scaledBitmap = BitmapScaler.scale(croppedBitmap, cellBitmap.getWidth(), cellBitmap.getHeight());
                    layouts.get(currentPage).cells[selectedPhoto].setBitmap(scaledBitmap, true);
                    CollageView.this.invalidate();
                } catch (Exception e) {
                    Log.e(tag, e.getMessage());
                }
            }
        }

        private class FilterCancelListener implements MaterialDialog.SingleButtonCallback {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                materialDialog.dismiss();
            }
        }

        /**
         * Only a new selection applies a filter; reselecting the same tab does nothing.
         */
        private class FilterTabListener implements TabLayout.OnTabSelectedListener {

            @Override
            public void a(TabLayout.Tab tab) {
                applyFilter(filterView, tab.getPosition());
            }

            @Override
            public void b(TabLayout.Tab tab) {

            }

            @Override
            public void c(TabLayout.Tab tab) {

            }
        }

        /**
         * Builds the blurred background from the picked image: a copy is shrunk to a third and
         * blurred with the given radius, or left unblurred below radius 1. With enable set, grid
         * mode also pushes the size bar to its maximum. When the result is usable, srcRect is
         * fitted to the current ratio and drawMode becomes 1; with no source image, the
         * load-failed message is shown instead.
         */
        public void applyBlurRadius(int radius, boolean enable) {
            boolean needRecycle = true;
            Bitmap bitmap = shrinkBitmap(copySourceBitmap());
            if (bitmap != null) {
                editMode = EditMode.BLUR;
                blurBitmap = radius < 1 ? bitmap : BlurUtils.blur(bitmap, radius, needRecycle);
                if (enable) {
                    drawMode = 2;
                    if (!isScrapBook) {
                        sizeSeekBar.setProgress(sizeSeekBar.getMax());
                    }
                }
                if (blurBitmap != null && !blurBitmap.isRecycled()) {
                    if (blurBitmap != null) {
                        fitBitmapRect(blurBitmap.getWidth(), blurBitmap.getHeight());
                    }
                    postInvalidate();
                    drawMode = 1;
                }
                updateTabVisibility();
            } else {
                showToast(getString(R.string.strloadFail));
            }
        }

        /**
         * Works like applyBlurRadius but without blurring and without entering BLUR mode: the
         * shrunk copy becomes the background image.
         */
        public void applyBlur(boolean enable) {
            blurBitmap = shrinkBitmap(copySourceBitmap());
            if (blurBitmap != null) {
                if (enable) {
                    drawMode = 2;
                    if (!isScrapBook) {
                        sizeSeekBar.setProgress(sizeSeekBar.getMax());
                    }
                }
                if (blurBitmap != null && !blurBitmap.isRecycled()) {
                    if (blurBitmap != null) {
                        fitBitmapRect(blurBitmap.getWidth(), blurBitmap.getHeight());
                    }
                    postInvalidate();
                    drawMode = 1;
                }
                updateTabVisibility();
            } else {
                showToast(getString(R.string.strloadFail));
            }
        }

        /**
         * Leaves tool mode, which hides the tool bar and all five panels and shows the edit tabs
         * again.
         */
        void clearSelection() {
            editMode = EditMode.SELECT;
            updateToolTabVisibility();
            selectedPhoto = -1;
            postInvalidate();
        }

        /**
         * Paints the whole view with outlinePaint, then the background in the collage rectangle,
         * then every cell of the current page. drawRect spans width * scaleX by width * scaleY
         * from the offsets, the same size exportImage renders.
         */
        @Override
        public void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            canvas.save();
            drawRect.set(offsetX, offsetY, offsetX + width * scaleX, offsetY + width * scaleY);
            canvas.drawPaint(outlinePaint);
            // Insets step in from each side; with the defaults each step is 24 px, so rectangle i
            // shrinks by 24 * (i + 1) on every side.
            if (drawMode == 2) {
                float borderX = gridWidth / (gridCount + 1);
                float borderY = gridHeight / (gridCount + 1);

                for (int gridIndex = 0; gridIndex < gridCount; gridIndex++) {
                    int step = gridIndex + 1;
                    gridRects[gridIndex].set(offsetX + step * borderX, offsetY + step * borderY, offsetX + width * scaleX - step * borderX, offsetY + width * scaleY - step * borderY);
                }
            }
            if (this.drawMode == 0) {
                canvas.drawRect(drawRect, this.fillPaint);
            }

            if (blurBitmap != null && !blurBitmap.isRecycled() && (drawMode == 1) || (drawMode == 2)) {
                bitmapRect.set(drawRect);
                canvas.drawBitmap(blurBitmap, srcRect, bitmapRect, bitmapPaint);
                if (drawMode == 2) {
                    for (int i = 0; i < gridCount; i++) {
                        canvas.drawBitmap(blurBitmap, srcRect, gridRects[i], bitmapPaint);
                    }
                }
            }
            int layer = 0;
            // Grid mode draws the cells under the size scale, and the layer bounds are widened by
            // 1/scale so the scaled coordinates still fall inside the layer.
            if (!isScrapBook) {
                canvas.setMatrix(scaleMatrix);
            }

            if (!isScrapBook) {
                layer = canvas.saveLayer(0.0F, 0.0F, width / this.scale, height / this.scale, null, Canvas.ALL_SAVE_FLAG);
            }

            for (int index = 0; index < layouts.get(this.currentPage).cells.length; index++) {
                boolean activeCell = false;
                if (index == layouts.get(this.currentPage).getActiveIndex()) {
                    activeCell = true;
                }
                if (isScrapBook) {
                    // In scrapbook mode the cell draws itself in its selected state when it is the
                    // selected photo.
                    boolean stateCell = index == selectedPhoto;
                    layouts.get(currentPage).cells[index].draw(canvas, width, height, stateCell);
                } else {
                    layouts.get(this.currentPage).cells[index].draw(canvas, width, height, layer, activeCell);
                }
            }
            // The selection frame is drawn only in grid mode, and only when there is more than one
            // cell.
            if (!isScrapBook && selectedPhoto >= 0 && layouts.get(0).cells.length > 1) {
                canvas.drawRect(layouts.get(this.currentPage).cells[selectedPhoto].frame, this.borderPaint);
            }
            if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                canvas.drawBitmap(this.overlayBitmap, null, this.overlayRect, this.bitmapPaint);
            }
            // Scrapbook photos can be dragged past the collage edge, so after the canvas is
            // restored the four bands outside drawRect are painted over with outlinePaint.
            if (isScrapBook) {
                canvas.restore();
                this.canvasRect.set(0.0F, 0.0F, canvas.getWidth(), drawRect.top);
                this.leftRect.set(0.0F, drawRect.top, drawRect.left, drawRect.bottom);
                this.rightRect.set(drawRect.right, drawRect.top, canvas.getWidth(), drawRect.bottom);
                this.bottomRect.set(0.0F, drawRect.bottom, canvas.getWidth(), canvas.getHeight());
                canvas.drawRect(canvasRect, this.outlinePaint);
                canvas.drawRect(leftRect, this.outlinePaint);
                canvas.drawRect(rightRect, this.outlinePaint);
                canvas.drawRect(bottomRect, this.outlinePaint);
            }

        }

        /**
         * Feeds the scale and tap detectors first and, in scrapbook mode, the rotation detector,
         * then handles press, move and release. Every event is consumed.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            if (isScrapBook) {
                rotationDetector.onTouchEvent(event);
            }

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    pressedIndex = selectedPhoto;
                    float x = event.getX();
                    float y = event.getY();
                    touchX = x;
                    touchY = y;
                    pointerId = event.getPointerId(0);
                    // In scrapbook mode, a press with a photo selected records the start angle
                    // about the pivot and whether the press hit the resize or delete handle.
                    if (isScrapBook && selectedPhoto >= 0) {
                        lastPoint.set(x, y);
                        pivot = layouts.get(currentPage).cells[selectedPhoto].getRotationCenter();
                        if (pivot != null) {
                            startAngle = -ImageUtils.angleBetween(x, y, pivot[0], pivot[1]);
                        }
                        scaling = layouts.get(currentPage).cells[selectedPhoto].hitResize(x, y);
                        deletePressed = layouts.get(currentPage).cells[selectedPhoto].hitDelete(x, y);
                        break;
                    }
                }
                // without a selected scrapbook photo a press resets like a release
                case MotionEvent.ACTION_UP:
                    pointerId = 1;
                    // Releasing after a press on the delete handle asks the user to confirm the
                    // removal.
                    if (deletePressed) {
                        confirmDeleteShape();
                    }
                    scaling = false;
                    deletePressed = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves apply only with one finger down and only when the press wasn't on the
                    // delete handle; with two fingers only the detectors act.
                    if (!deletePressed && event.getPointerCount() == 1) {
                        int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        // Dragging with nothing selected first selects the cell under the finger,
                        // so one gesture can select and move.
                        if (selectedPhoto < 0) {
                            handleTouch(x, y, false);
                        }
                        if (selectedPhoto >= 0) {
                            // The resize handle both rotates and scales. It turns the photo by the
                            // change in angle around the pivot and scales it by the ratio of the
                            // finger's distances from the pivot; moving from 100 px to 120 px away
                            // gives 1.2.
                            if (isScrapBook && scaling) {
                                pivot = layouts.get(currentPage).cells[selectedPhoto].getRotationCenter();
                                float angle = -ImageUtils.angleBetween(x, y, pivot[0], pivot[1]);
                                layouts.get(currentPage).cells[selectedPhoto].rotateBy(startAngle - angle);
                                startAngle = angle;
                                float distance = (float) Math.sqrt((x - pivot[0]) * (x - pivot[0]) + (y - pivot[1]) * (y - pivot[1]));
                                float ratio = distance / (float) Math.sqrt((lastPoint.x - pivot[0]) * (lastPoint.x - pivot[0]) + (lastPoint.y - pivot[1]) * (lastPoint.y - pivot[1]));
                                float cellScale = layouts.get(currentPage).cells[selectedPhoto].getScale();
                                // Below minScale only growth (a ratio above 1) is applied, so a
                                // photo cannot shrink past it; lastPoint moves only when a step is
                                // applied.
                                if (cellScale >= minScale || cellScale < minScale && ratio > 1.0F) {
                                    layouts.get(currentPage).cells[selectedPhoto].scale(ratio, ratio);
                                    lastPoint.set(x, y);
                                }
                                invalidate();
                                return true;
                            }
                            // Otherwise the cell follows the finger by the offset from the last
                            // position.
                            layouts.get(currentPage).cells[selectedPhoto].translate(x - touchX, y - touchY);
                            touchX = x;
                            touchY = y;
                            invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    pointerId = 1;
                    scaling = false;
                    deletePressed = false;
                    break;
                default:
                    break;
            }
            rotationDelta = 0.0F;
            // When the pointer that changed is the tracked one, tracking moves to the other
            // pointer, so lifting the first of two fingers continues from the second's position
            // without a jump.
            int actionIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            if (event.getPointerId(actionIndex) == pointerId) {
                int otherIndex;
                if (actionIndex == 0) {
                    otherIndex = 1;
                } else {
                    otherIndex = 0;
                }
                try {
                    touchX = event.getX(otherIndex);
                    touchY = event.getY(otherIndex);
                    pointerId = event.getPointerId(otherIndex);
                } catch (Exception e) {
                    // no second pointer is down
                }
            }
            return true;
        }
    }

    /**
     * Handles taps for CollageView. It reaches the view through the activity's collageView field,
     * which is set before the view is attached and can receive touches.
     */
    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("Gestures", "onSingleTapConfirmed: ");
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Log.d("Gestures", "onSingleTapUp: ");
            // A tap that began on the delete handle is left to the release handling in
            // onTouchEvent.
            if (!collageView.deletePressed) {
                collageView.handleTouch(e.getX(), e.getY(), true);
            }

            return true;
        }
    }

    /**
     * Zooms the selected photo by each step's pinch factor, clamped to 0.1 to 5, so a factor of 6
     * is applied as 5. Grid cells scale about their frame's center; scrapbook cells use their own
     * scale method.
     */
    public class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (selectedPhoto >= 0) {
                collageView.zoom = detector.getScaleFactor();

                collageView.zoom = Math.max(0.1F, Math.min(collageView.zoom, 5.0F));

                collageView.activePhoto = collageView.layouts.get(collageView.currentPage).cells[selectedPhoto];
                if (isScrapBook == true) {
                    collageView.activePhoto.scale(collageView.zoom, collageView.zoom);
                } else {
                    collageView.activePhoto.scale(collageView.zoom, collageView.zoom, collageView.activePhoto.frame.centerX(), collageView.activePhoto.frame.centerY());
                }

                collageView.invalidate();
                collageView.requestLayout();
            }

            return true;
        }
    }

    /**
     * Adds one tab per font file under the assets font folder, each showing a sample string in
     * that font. Choosing a tab sets the typeface of the text input and of any text later filled
     * in from a template.
     */
    private void setupFonts() {
        fontTabs.getLayoutParams().height = toolbarHeight / 2;
        final String[] fonts = this.getResources().getStringArray(R.array.fonts_items);
        if (fonts != null) {

            for (String fontItem : fonts) {
                TabLayout.Tab tab = fontTabs.newTab();
                TextView textView = (TextView) View.inflate(this, R.layout.col_typeface, null);
                textView.setText(this.getResources().getString(R.string.sample_font));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "font/" + fontItem));
                tab.setCustomView(textView);
                fontTabs.a(tab);
            }
        }
        fontTabs.a(new TabLayout.OnTabSelectedListener() {
            @Override
            public void a(TabLayout.Tab tab) {
                if (fonts != null && fonts.length != 0) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "font/" + fonts[tab.getPosition()]);
                    textTypeface = typeface;
                    textInput.setTypeface(typeface);
                }
            }

            @Override
            public void b(TabLayout.Tab tab) {

            }

            @Override
            public void c(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Builds the text dialog once; its OK button renders the input as a sticker. The dialog's font
     * bar, input and template list are looked up before setupFonts and setupTextTemplates run,
     * because both use them.
     */
    private void setupTextDialog() {
        this.textDialog = (new MaterialDialog.Builder(this)).a(R.string.strTitleTextDialog).b(ContextCompat.getColor(this, R.color.colorAccent)).b(R.layout.layout_text, false).d(R.string.ok).e(R.string.cancel).a(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog f, DialogAction which) {
                addTextSticker();
                textDialog.dismiss();
            }
        }).b(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog f, DialogAction which) {
                f.dismiss();
            }
        }).b();
        // Default font for templates and text stickers until a font tab is chosen.
        textTypeface = Typeface.createFromAsset(this.getAssets(), "font/UVNBaiSau.TTF");
        View layout = this.textDialog.h();
        if (layout != null) {
            fontTabs = (TabLayout) layout.findViewById(R.id.tabsStyle);
            this.textInput = (EditText) layout.findViewById(R.id.edtMain);
            this.textListLayout = (LinearLayout) layout.findViewById(R.id.llListText);
            LineColorPicker mLineColorPicker = (LineColorPicker) layout.findViewById(R.id.lineColorPick);
            mLineColorPicker.setColors(colorItems);
            mLineColorPicker.setSelectedColor(colorItems[0]);

            // The chosen color applies to both the text and its hint.
            mLineColorPicker.setOnColorChangedListener(new OnColorChangedListener() {
                @Override
                public void onColorChanged(int c) {
                    Log.d(tag, "Selected color " + Integer.toHexString(c));
                    textColor = c;
                    textInput.setTextColor(textColor);
                    textInput.setHintTextColor(textColor);
                }
            });
            final SeekBar seekBarTextSize = (SeekBar) layout.findViewById(R.id.sbTextSize);

            // The bar starts at the input's current text size in pixels and sets sizes in pixels,
            // so both use the same unit.
            seekBarTextSize.setProgress((int) textInput.getTextSize());
            seekBarTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        setupFonts();
        setupTextTemplates();

    }

    /**
     * Returns the four template strings: two fixed tags, then the current date in the short and
     * the long format.
     */
    private String[] buildDateTexts() {
        Date d = new Date(System.currentTimeMillis());
        return new String[]{
                "#Ahihi",
                "#Happy",
                DateFormat.format(dateFormat, d).toString(),
                DateFormat.format(longDateFormat, d).toString()

        };
    }

    /**
     * Adds one clickable row per template. Clicking a row puts its text into the input with the
     * current typeface and highlights that row.
     */
    private void setupTextTemplates() {
        final String[] texts = buildDateTexts();
        for (int i = 0; i < texts.length; ++i) {
            View textView = View.inflate(this, R.layout.item_text, null);
            final ImageView imgBg = (ImageView) textView.findViewById(R.id.imgBg);
            imgBg.getLayoutParams().height = toolbarHeight * 2 / 3;
            TextView txtText = (TextView) textView.findViewById(R.id.txtNumber);
            txtText.setText(texts[i]);
            txtText.setTypeface(this.textTypeface);
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first click records the row, and a later click on the same row returns
                    // at once.
                    if (selectedTextView == null) {
                        selectedTextView = imgBg;
                    } else {
                        if (selectedTextView == imgBg) {
                            return;
                        }
                    }
                    selectedTextView.findViewById(R.id.imgBg).setBackgroundColor(ContextCompat.getColor(CollageActivity.this, R.color.white_translucent));
                    selectedTextView = imgBg;
                    selectedTextView.findViewById(R.id.imgBg).setBackgroundColor(ContextCompat.getColor(CollageActivity.this, R.color.white_translucent));
                    textInput.setText(texts[index]);
                    textInput.setTypeface(textTypeface);
                    highlightChild(textListLayout, v);
                }
            });
            this.textListLayout.addView(textView);
        }
    }

    /**
     * Gives the clicked child the grey highlight and every other child the translucent background.
     */
    private void highlightChild(ViewGroup listView, View childView) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View view = listView.getChildAt(i);
            if (view == childView) {
                view.setBackgroundColor(ContextCompat.getColor(CollageActivity.this, R.color.material_grey_300));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(CollageActivity.this, R.color.white_translucent));
            }
        }

    }

    /**
     * Snapshots the text input into a bitmap and adds it as a sticker; empty input adds nothing.
     * The input's background, cursor, selection and error are cleared first so only the text is
     * drawn, and the background and cursor are restored afterwards.
     */
    private void addTextSticker() {
        if (this.textInput.getText().toString().length() != 0) {
            this.textInput.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTranparent));
            this.textInput.setCursorVisible(false);
            this.textInput.setSelectAllOnFocus(false);
            this.textInput.setError(null);
            this.textInput.setSelected(false);
            this.textInput.clearComposingText();
            // The bitmap takes the input's current laid-out size, and the layout call at 0,0 makes
            // the input draw from the bitmap's origin.
            final Bitmap textBmp = Bitmap.createBitmap(this.textInput.getWidth(), this.textInput.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBmp);
            this.textInput.layout(0, 0, this.textInput.getWidth(), this.textInput.getHeight());
            this.textInput.draw(canvas);
            final StickerView stickerView = new StickerView(this, false);
            stickerView.setBitmap(textBmp);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.stickerLayer.addView(stickerView, params);
            final StickerBinding binding = new StickerBinding(stickerView, textBmp);
            this.setActiveSticker(stickerView);
            stickerView.setOperationListener(new StickerView.StickerOperationListener() {
                @Override
                public void onRemove() {
                    stickerLayer.removeView(binding.view);
                }

                @Override
                public void onSelect(StickerView stickerView) {
                    activeSticker.setInEdit(false);
                    activeSticker = stickerView;
                    activeSticker.setInEdit(true);
                    collageView.clearSelection();
                }

                @Override
                public void onReplace(StickerView stickerView) {
                    stickerLayer.removeView(binding.view);
                    stickerLayer.addView(stickerView, params);
                }
            });
            this.textInput.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTranparent80));
            this.textInput.setCursorVisible(true);
            this.textInput.setSelectAllOnFocus(true);
        }

    }

    /**
     * Keeps at most one sticker in edit: the previous one leaves edit mode before the new one
     * enters it.
     */
    private void setActiveSticker(StickerView stickerView) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Appends one square tab per layout icon; a tab's position is the page index that
     * LayoutTabListener passes to setCurrentPage.
     */
    private void addLayoutTabs(int[] icons) {
        if (styleTabs != null) {
            RelativeLayout.LayoutParams layoutParamsTab = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsTab.height = toolbarHeight;
            layoutParamsTab.width = toolbarHeight;
            layoutParamsTab.setMargins(5, 5, 5, 5);

            for (int icon : icons) {
                TabLayout.Tab tab = styleTabs.newTab();
                View tabView = View.inflate(this, R.layout.custom_tab_style, null);
                RelativeLayout tabLayoutView = (RelativeLayout) tabView.findViewById(R.id.tab);
                tabLayoutView.setLayoutParams(layoutParamsTab);
                ImageView tabViewImageView = new ImageView(this);
                tabViewImageView.setImageResource(icon);
                tabLayoutView.addView(tabViewImageView);
                tab.setCustomView(tabView);
                styleTabs.a(tab);
            }
            styleTabs.a(new LayoutTabListener());
            styleTabs.invalidate();
        }
    }

    /**
     * Only a new selection changes the page; reselecting the current tab does nothing.
     */
    private class LayoutTabListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void a(TabLayout.Tab tab) {
            selectedTab = tab.getPosition();
            collageView.setCurrentPage(selectedTab);
        }

        @Override
        public void b(TabLayout.Tab tab) {

        }

        @Override
        public void c(TabLayout.Tab tab) {
        }

    }

    /**
     * Decodes the photos off the main thread behind a blocking progress dialog, then builds
     * CollageView and the tab bars on the main thread.
     */
    private class LoadPhotosTask extends AsyncTask<Bundle, Void, Void> {
        private int loadedCount;
        private Bundle extras;
        private ProgressDialog loadingDialog;

        /**
         * Reads the launching intent's extras rather than params. A photo id list takes priority
         * and a single image path is the fallback; with neither, loadedCount stays 0 and
         * finishLoading closes the screen.
         */
        protected Void loadPhotos(Bundle... params) {
            this.extras = getIntent().getExtras();
            isScrapBook = this.extras.getBoolean("is_scrap_book", false);
            long[] selectedIds = this.extras.getLongArray("photo_id_list");
            int[] orientationList = this.extras.getIntArray("photo_orientation_list");
            this.loadedCount = 0;
            if (selectedIds == null) {
                String selectedPath = this.extras.getString("selected_image_path");
                if (selectedPath != null) {
                    this.loadedCount = 1;
                    photoBitmaps = new Bitmap[this.loadedCount];
                    // In the path branch loadedCount is 1 while the array is sized and 3
                    // afterwards. 3 is the count handed to ImageUtils.maxSize, the same minimum
                    // the id branch uses, and it stays as the count used for photoStates.
                    this.loadedCount = 3;
                    photoBitmaps[0] = ImageUtils.decodePath(selectedPath, ImageUtils.maxSize(CollageActivity.this, this.loadedCount, 1500.0F), isScrapBook);
                }
            } else {
                this.loadedCount = selectedIds.length;
                photoBitmaps = new Bitmap[this.loadedCount];
                // The size limit is computed for at least three photos: 2 selected photos are
                // sized as 3, and 5 as 5.
                int sizingCount = this.loadedCount >= 3 ? this.loadedCount : 3;
                int maxSize = ImageUtils.maxSize(CollageActivity.this, sizingCount, 1500.0F);
                int errorCount = 0;

                for (int index = 0; index < this.loadedCount; ++index) {
                    // Orientation entries are matched to ids by index.
                    Bitmap loadedBitmap = ImageUtils.decodePhoto(CollageActivity.this, selectedIds[index], orientationList[index], maxSize, isScrapBook);
                    if (loadedBitmap != null) {
                        photoBitmaps[index] = loadedBitmap;
                    } else {
                        ++errorCount;
                    }
                }

                // Failed decodes are dropped and the order is kept: ids 0 to 3 with index 2
                // failing become three bitmaps, from 0, 1 and 3.
                if (errorCount > 0) {
                    int validCount = this.loadedCount - errorCount;
                    Bitmap[] allPhotoBitmap = new Bitmap[validCount];
                    int validIndex = 0;
                    for (int bitmapIndex = 0; bitmapIndex < this.loadedCount; ++bitmapIndex) {
                        if (photoBitmaps[bitmapIndex] != null) {
                            allPhotoBitmap[validIndex++] = photoBitmaps[bitmapIndex];
                        }
                    }

                    this.loadedCount = validCount;
                    photoBitmaps = allPhotoBitmap;
                }

            }

            // One fresh PhotoState per counted photo.
            photoStates = new PhotoState[this.loadedCount];

            for (int index = 0; index < photoStates.length; ++index) {
                photoStates[index] = new PhotoState();
            }
            return null;
        }

        /**
         * Closes the progress dialog, then either ends the screen when nothing loaded or builds
         * the editor. In scrapbook mode the icons and shadow are decoded before CollageView is
         * constructed, because its cells are created with them.
         */
        private void finishLoading(Void nothing) {
            super.onPostExecute(nothing);
            try {
                if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (this.loadedCount <= 0) {
                showToast(getResources().getString(R.string.strloadFail));
                finish();
            } else {
                if (isScrapBook == true) {
                    styleTabs.setVisibility(View.GONE);
                    deleteIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_delete);
                    resizeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_resize);
                    shadowDrawable = (NinePatchDrawable) ContextCompat.getDrawable(CollageActivity.this, R.mipmap.shadow8);
                }

                collageView = new CollageView(CollageActivity.this, screenWidth, screenHeight);
                // The collage is added under rlMain, and the edit bars, action bar, app bar and
                // banner are then raised above it.
                rlMain.addView(collageView);

                findViewById(R.id.rlMainMainViewEdit).bringToFront();
                RelativeLayout actionBarView = (RelativeLayout) findViewById(R.id.actionbarCustom);
                actionBarView.getLayoutParams().height = toolbarHeight;
                actionBarView.bringToFront();
                // The layout tabs use the loaded photo count minus one, as the layouts do.
                addLayoutTabs(LayoutBase.layouts[photoBitmaps.length - 1]);
                findViewById(R.id.appBarLayout).bringToFront();
                // The edit and tool tabs depend on isScrapBook from the load, so they are built
                // here rather than in initViews.
                setupEditTabs();
                setupToolTabs();

                findViewById(R.id.admobBannerEdit).bringToFront();
                // The starting mode shows the ratio panel in scrapbook mode and the layout bar in
                // grid mode.
                if (isScrapBook == true) {
                    editMode = EditMode.RATIO;
                } else {
                    editMode = EditMode.LAYOUT;
                }
                updateTabVisibility();
            }
        }

        @Override
        protected Void doInBackground(Bundle... params) {
            return this.loadPhotos(params);
        }

        @Override
        protected void onPostExecute(Void nothing) {
            this.finishLoading(nothing);
        }

        /**
         * The dialog can't be cancelled, so the user waits for the load; a failure to show it is
         * ignored.
         */
        @Override
        protected void onPreExecute() {
            try {
                this.loadingDialog = new ProgressDialog(CollageActivity.this);
                this.loadingDialog.setCancelable(false);
                this.loadingDialog.setMessage("Loading");
                this.loadingDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Handles the gallery pick from the blur button (request 200): the picked image becomes
     * sourceBitmap and is blurred with the current radius. A failed decode leaves sourceBitmap
     * null, so applyBlurRadius shows the load-failed message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200: {
                    try {
                        sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    } catch (IOException e) {
                        sourceBitmap = null;
                        Log.e(tag, e.getMessage());
                    }
                    collageView.applyBlurRadius(blurRadius, false);
                }
                break;
                default:
                    break;
            }
        }
        Log.e(tag, "RESULT_CANLCE");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns a mutable copy, because shrinkBitmap recycles its input and sourceBitmap must
     * survive for the next blur change.
     */
    protected Bitmap copySourceBitmap() {
        return (this.sourceBitmap == null) ? null : this.sourceBitmap.copy(this.sourceBitmap.getConfig(), true);
    }

    /**
     * Scales each side to a third and recycles the input; 3000x2000 becomes about 1000x667.
     */
    protected Bitmap shrinkBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        } else {
            float scale = 1.0F / 3.0F;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            return b;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    class CancelDialogListener implements MaterialDialog.SingleButtonCallback {
        @Override
        public void onClick(MaterialDialog f, DialogAction which) {
            f.dismiss();
        }
    }

    /**
     * Shows a crop dialog for the selected photo's original bitmap, so a photo must be selected.
     * OK replaces the cell's bitmap with the cropped image, passing isScrapBook as setBitmap's
     * second argument.
     */
    private void showCropDialog() {

        View dialogCrop = (new MaterialDialog.Builder(this)).a(R.string.strCrop).b(ContextCompat.getColor(this, R.color.colorPrimary)).b(R.layout.layout_cropview, false).e(R.string.cancel).d(R.string.ok).b(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog f, DialogAction which) {
                f.dismiss();
            }
        }).a(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog f, DialogAction which) {
                croppedBitmap = cropImageView.getCroppedImage();
                collageView.layouts.get(collageView.currentPage).cells[selectedPhoto].setBitmap(croppedBitmap, isScrapBook);
                collageView.invalidate();
            }
        }).c().h();
        if (dialogCrop != null) {
            cropImageView = (CropImageView) dialogCrop.findViewById(R.id.cropImageView);
            cropImageView.setImageBitmap(photoBitmaps[selectedPhoto]);
        }


    }

    /**
     * Removes the selected photo and rebuilds the layout pages for the remaining count.
     */
    class DeleteConfirmListener implements MaterialDialog.SingleButtonCallback {
        @Override
        public void onClick(MaterialDialog f, DialogAction which) {
            collageView.removePhoto(selectedPhoto, screenWidth, screenHeight);
            f.dismiss();
        }
    }

    /**
     * A collage with one photo can't lose it, so only a message is shown; otherwise removal waits
     * for confirmation.
     */
    private void confirmDeleteShape() {
        if (collageView.layouts.get(0).cells.length == 1) {
            this.showToast(getString(R.string.strCanNotDel));
        } else {
            (new MaterialDialog.Builder(this)).a(R.string.strDeleteShape).b(ContextCompat.getColor(this, R.color.colorPrimary)).d(R.string.ok).e(R.string.cancel).a(new DeleteConfirmListener()).b(new CancelDialogListener()).c();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSaveMain:
                saveCollage();
                break;
            case R.id.btnbackMain:
                onBackPressed();
                break;
            case R.id.btnBlurMain:
                // Opens the gallery picker; the result arrives in onActivityResult under the same
                // request code, 200.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 200);
                break;
            default:
                break;
        }

    }

    /**
     * Shows a blocking progress dialog and takes the active sticker out of edit, so the sticker
     * layer is drawn into the export with no sticker in edit. Through startTask, onCancelledResult
     * exports the page into savedPath and scans the file, and onFinished opens PreviewActivity
     * with that path.
     */
    private void saveCollage() {
        final ProgressDialog saveProgress = new ProgressDialog(this);
        saveProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        saveProgress.setMessage("Please wait...");
        saveProgress.setTitle("Saving Photo");
        saveProgress.setCancelable(false);
        saveProgress.show();
        if (this.activeSticker != null) {
            this.activeSticker.setInEdit(false);
        }
        startTask(new TaskListener() {
            @Override
            public void onFinished() {
                if (saveProgress.isShowing()) {
                    saveProgress.dismiss();
                }
                Intent intent = new Intent(CollageActivity.this, PreviewActivity.class);
                intent.putExtra(AppConfig.extraPath, savedPath);
                startActivity(intent);
            }

            @Override
            public void onCancelledResult(boolean cancelled) {
                savedPath = collageView.exportImage(screenWidth, screenHeight);
                saveRequested = true;
                scanFile(savedPath);

            }
        });

    }

    /**
     * Copies an asset into a fixed temp.png in the app's data folder, overwriting the last copy,
     * and returns that path. If the asset can't be opened, it returns an empty string.
     */
    private String copyAssetToTemp(String folder, String fileName) {
        String outPath = "";
        try {
            InputStream fis = this.getAssets().open(folder + fileName);
            String storagePath = "/data/data/" + this.getPackageName();
            String outputFile = storagePath + "/temp.png";
            outPath = outputFile;
            OutputStream output = new FileOutputStream(outputFile);

            try {
                byte[] buffer = new byte[1024];

                int read;
                while ((read = fis.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                fis.close();
                output.flush();
                output.close();
            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
        return outPath;
    }

    /**
     * Decodes a file with full ARGB_8888 color.
     */
    private Bitmap decodeFile(String path) {
        File file = new File(path);
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), bitmapOptions);
    }

    /**
     * Builds the emoticon dialog once, with a four-column grid and one tab per emoticon set. The
     * column width splits the screen, minus five 2 dp gaps, into four; at 3x density a 1080 px
     * screen gives (1080 - 30) / 4 = 262 px.
     */
    private void showEmoticonDialog() {
        this.emoticonDialog = (new MaterialDialog.Builder(this)).a(R.string.strTitleEmoticonDialog).b(ContextCompat.getColor(this, R.color.colorAccent)).b(R.layout.layout_emoticon, false).e(R.string.cancel).b(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog f, DialogAction which) {
                f.dismiss();
            }
        }).b();
        stickerPrefix = stickerPrefixes[0];
        View layout = this.emoticonDialog.h();
        if (layout != null) {
            final GridView emoticonGrid = (GridView) layout.findViewById(R.id.gridPageFragment);
            int width = (AppConstants.screenWidth - dpToPx(2.0F) * 5) / 4;
            emoticonGrid.setNumColumns(4);
            emoticonGrid.setColumnWidth(width);
            final TabLayout tabs = (TabLayout) layout.findViewById(R.id.tabsEmoticon);
            tabs.getLayoutParams().height = toolbarHeight;
            final EmoticonAdapter adapter = new EmoticonAdapter(this, EmoticonSets.sets[0]);
            emoticonGrid.setAdapter(adapter);
            for (int[] emoticonSet : EmoticonSets.sets) {
                TabLayout.Tab tab = tabs.newTab();
                ImageView img = new ImageView(this);
                img.setPadding(10, 10, 10, 10);
                // Each set's seventh entry serves as its tab icon.
                img.setImageResource(emoticonSet[6]);
                tab.setCustomView(img);
                tabs.a(tab);
            }

            // Switching tabs changes the grid's images and the file prefix together, so item
            // position p in set i maps to asset prefix i followed by p + 1.
            tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void a(TabLayout.Tab tab) {
                    int index = tab.getPosition();
                    adapter.setResourceIds(EmoticonSets.sets[index]);
                    adapter.notifyDataSetChanged();
                    stickerPrefix = stickerPrefixes[index];
                    emoticonGrid.setAdapter(adapter);
                }

                @Override
                public void b(TabLayout.Tab tab) {

                }

                @Override
                public void c(TabLayout.Tab tab) {

                }
            });

            emoticonGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    addStickerView(stickerPrefix, position);
                    emoticonDialog.dismiss();
                }
            });
        }

    }

    /**
     * Builds the pattern dialog from the frame library. With no sets only the bare dialog is
     * built, and showPatterns shows a toast instead; choosing an item copies the asset "ideal"
     * plus (position + 1) from the pattern folder and applies it as the tiled background.
     */
    private void showPatternDialog() {
        this.patterns = IdealFrameLibrary.getFrameSets();
        this.patternDialog = (new MaterialDialog.Builder(this)).a(R.string.strTitlePatternDialog).b(ContextCompat.getColor(this, R.color.colorAccent)).b(R.layout.layout_emoticon, false).e(R.string.cancel).b(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog f, DialogAction which) {
                f.dismiss();
            }
        }).b();
        if (patterns.size() > 0) {
            patternIds = this.patterns.get(0).getFrameIds();
            View layout = this.patternDialog.h();
            if (layout != null) {
                final GridView emoticonGrid = (GridView) layout.findViewById(R.id.gridPageFragment);
                int width = (AppConstants.screenWidth - dpToPx(2.0F) * 5) / 4;
                emoticonGrid.setNumColumns(4);
                emoticonGrid.setColumnWidth(width);
                final TabLayout tabs = (TabLayout) layout.findViewById(R.id.tabsEmoticon);
                tabs.setTabMode(TabLayout.MODE_FIXED);
                tabs.getLayoutParams().height = toolbarHeight;
                final FrameGridAdapter adapter = new FrameGridAdapter(this, patternIds, width);
                emoticonGrid.setAdapter(adapter);
                for (int i = 0; i < patterns.size(); i++) {
                    TabLayout.Tab tab = tabs.newTab();
                    ImageView img = new ImageView(this);
                    img.setPadding(10, 10, 10, 10);
                    img.setImageResource(patterns.get(i).getIconResId());
                    tab.setCustomView(img);
                    tabs.a(tab);
                }

                tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void a(TabLayout.Tab tab) {
                        patternIds = patterns.get(tab.getPosition()).getFrameIds();
                        adapter.setResourceIds(patternIds);
                        adapter.notifyDataSetChanged();
                        emoticonGrid.setAdapter(adapter);
                    }

                    @Override
                    public void b(TabLayout.Tab tab) {
                    }

                    @Override
                    public void c(TabLayout.Tab tab) {

                    }
                });
                emoticonGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.e(tag, "ideal" + position);
                        applyPatternFile(copyAssetToTemp(AppConfig.idealFolder, "ideal" + (position + 1)));
                        patternDialog.dismiss();
                    }
                });

            }

        }

    }

    /**
     * Decodes the copied pattern and scales it to a square one fifth of the screen wide, 216 px on
     * a 1080 px screen, which the shader repeats. drawMode goes back to 0 so the pattern shows
     * instead of a blur.
     */
    private void applyPatternFile(String patternFile) {
        File file = new File(patternFile);
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap b = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), bitmapOptions), AppConstants.screenWidth / 5, AppConstants.screenWidth / 5, true);
        this.resetDrawMode();
        collageView.setBackgroundPattern(0, b);
        this.patternDialog.dismiss();
    }

    /**
     * Only a new selection relayouts; reselecting the current ratio does nothing.
     */
    private class RatioTabListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void a(TabLayout.Tab tab) {
            setRatio(tab.getPosition());

        }

        @Override
        public void b(TabLayout.Tab tab) {

        }

        @Override
        public void c(TabLayout.Tab tab) {
        }
    }


    /**
     * The current editing state. updateTabVisibility shows a panel for LAYOUT, COLOR, SPACE, BLUR
     * and RATIO, TOOLS swaps in the tool bar, and the other values show no panel.
     */
    private enum EditMode {
        LAYOUT,
        BACKGROUND,
        COLOR,
        BLUR,
        SPACE,
        ICON,
        TEXT,
        RATIO,
        TOOLS,
        SELECT
    }

}
