/*
 * Builds and holds the state of an evaluation form: the picked pictures, whose last entry is an
 * "add" placeholder, the uploads made for them, and the widgets that bindData creates. init must
 * run first, since bindData and the other helpers read the activity and action it stores. init
 * also registers a result handler on the activity, so the picker's choice comes back through
 * setSelectedPics. Uploads are tied to pictures only by matching an upload's first picture name
 * with a picked picture's id, so removing or re-picking a picture also drops its upload. Static
 * accessors let the listener classes reach the private fields.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionItem;
import unnamed.AlbumItem;
import unnamed.AlbumPhotoItem;
import unnamed.CharCounterWatcher;
import unnamed.DismissDialogListener2;
import unnamed.EvaluationRefreshListener;
import unnamed.PicPickClickListener;
import unnamed.PicSelectResultHandler;
import unnamed.SendEvaluationClickListener;
import unnamed.UploadResult;
import unnamed.WeShopEvaluationAdapter;

/**
 * An evaluation (action type 1161; its param names the order): text of at most 140 characters,
 * with a counter, and pictures picked from the device's albums, each uploaded once picked. Send
 * confirms the order's receipt with it (WsOrderFinish), or, for an action in comment mode, posts
 * it as a review of the item (sendComment). Empty text with no picture is refused.
 */
public class WeShopEvaluationView extends RelativeLayout {
    /**
     * Enforced by a LengthFilter on the input, so typed or pasted text is cut off at 140
     * characters rather than rejected.
     */
    private static final int MAX_LENGTH = 140;
    private BaseActivity activity;
    private ActionItem action;
    /**
     * Filled once in init from WeShopAlbumCoverView.loadAlbums and only read afterwards.
     */
    private ArrayList<AlbumItem> covers = new ArrayList<AlbumItem>();
    /**
     * Replaced wholesale by setSelectedPics, so a reference taken from getSelectedPics earlier
     * points at the old list after a new pick.
     */
    private ArrayList<AlbumPhotoItem> selectedPics = new ArrayList<AlbumPhotoItem>();
    /**
     * Only pruned in this class; entries are added through getUploadResults, and isInputValid
     * counts only these, not the pictures merely picked.
     */
    private final ArrayList<UploadResult> uploadResults = new ArrayList<UploadResult>();
    private WeShopEvaluationAdapter adapter;
    private GridView picGrid;
    private View pickHint;
    private LinearLayout editLayout;
    private EditText inputEdit;
    private TextView counterText;
    /**
     * A Handler made with no looper argument binds to the thread that constructs the view, so work
     * posted to it runs there.
     */
    private final Handler uiHandler = new Handler();

    public WeShopEvaluationView(Context context) {
        super(context);
    }

    /**
     * The placeholder is added before anything else, so selectedPics is never empty after init.
     * The refresh listener fires once right away, and the result handler replaces any listener the
     * activity held before.
     */
    public void init(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        AlbumPhotoItem add = new AlbumPhotoItem();
        // Type 3 marks the "add" entry, which setSelectedPics expects to stay at the end of the
        // list.
        add.type = 3;
        selectedPics.add(add);
        covers = WeShopAlbumCoverView.loadAlbums(activity);
        new EvaluationRefreshListener(this).onCallback();
        activity.resultListener = new PicSelectResultHandler(this);
    }

    /** Builds the form for the action: the picture grid above (empty at first), the text, its counter and the picture button. */
    public static void bindData(WeShopEvaluationView view, ActionItem action) {
        BaseActivity activity = view.activity;
        // Everything is rebuilt, and the widget fields are reassigned, so calling this again drops
        // the old grid, input and counter.
        view.removeAllViews();
        activity.setTitleButton(activity.getString(R.string.evaluation_send), new SendEvaluationClickListener(view, action));
        LinearLayout container = new LinearLayout(activity);
        container.setId(R.id.pic_pick_container);
        view.picGrid = new GridView(activity);
        view.picGrid.setNumColumns(4);
        // Starts hidden; removePic hides it again once only the placeholder is left.
        view.picGrid.setVisibility(GONE);
        container.addView(view.picGrid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.editLayout = new LinearLayout(activity);
        view.editLayout.setOrientation(LinearLayout.VERTICAL);
        view.inputEdit = new EditText(activity);
        view.inputEdit.setId(R.id.evaluation_input);
        view.inputEdit.setHint(R.string.prompt_input_evaluation_hint);
        view.inputEdit.setMinLines(4);
        view.inputEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(MAX_LENGTH)});
        view.editLayout.addView(view.inputEdit);
        view.counterText = new TextView(activity);
        view.editLayout.addView(view.counterText);
        Button pick = new Button(activity);
        pick.setText(R.string.evaluation_add_pictures);
        pick.setOnClickListener(new PicPickClickListener(view));
        view.pickHint = pick;
        view.editLayout.addView(pick);
        view.addView(view.editLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The watcher is attached before setText(""), so that call already fires it and the
        // counter gets its first value.
        view.inputEdit.addTextChangedListener(new CharCounterWatcher(view));
        view.inputEdit.setText("");
    }

    public static ActionItem getCurrentData(WeShopEvaluationView view) {
        return view.action;
    }

    /** Text or at least one uploaded picture. */
    public static boolean isInputValid(WeShopEvaluationView view) {
        // Trimming makes whitespace-only text count as empty, so "   " with no uploads gives
        // false, while the same text with one upload gives true.
        return !view.inputEdit.getText().toString().trim().equals("") || !view.uploadResults.isEmpty();
    }

    /** The pictures picked in the album picker, ending with the "add" entry; uploads of pictures no longer picked are dropped. */
    public static void setSelectedPics(WeShopEvaluationView view, ArrayList<AlbumPhotoItem> pics) {
        view.selectedPics = pics;
        // Walks backwards so that removing index i does not shift entries not yet visited.
        for (int i = view.uploadResults.size() - 1; i >= 0; i--) {
            if (indexOf(view, view.uploadResults.get(i)) < 0) {
                view.uploadResults.remove(i);
            }
        }
    }

    private static int indexOf(WeShopEvaluationView view, UploadResult upload) {
        for (int i = 0; i < view.selectedPics.size(); i++) {
            // An upload whose pics list is empty never matches and yields -1, so setSelectedPics
            // always drops it.
            if (!upload.pics.isEmpty() && upload.pics.get(0).name.equals(view.selectedPics.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    /** Takes a picked picture, and its upload, out of the evaluation. */
    public static void removePic(WeShopEvaluationView view, int position) {
        // Uploads are matched before the picture is removed, because removal shifts every later
        // picture's index down by one and would break the match.
        for (int i = view.uploadResults.size() - 1; i >= 0; i--) {
            if (indexOf(view, view.uploadResults.get(i)) == position) {
                view.uploadResults.remove(i);
            }
        }
        view.selectedPics.remove(position);
        view.adapter.notifyDataSetChanged();
        // With the placeholder still present, a size of 1 means no real picture is left. For
        // example, one picture plus "add" gives 2; removing the picture leaves 1, which hides the
        // grid and shows the button again.
        if (view.selectedPics.size() <= 1) {
            view.picGrid.setVisibility(GONE);
            view.pickHint.setVisibility(VISIBLE);
        }
    }

    /** A picked picture as a file (a copy of what the media store holds under this id), to upload. */
    public static String getPicPath(WeShopEvaluationView view, String id) throws Exception {
        // The file name comes only from the id, so picking the same picture again overwrites the
        // earlier cache copy.
        File file = new File(view.activity.getCacheDir(), "upload_" + id + ".jpg");
        // The id is used as the row in the external images table of the media store.
        InputStream in = view.activity.getContentResolver().openInputStream(Uri.parse("content://media/external/images/media/" + id));
        FileOutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        // Copies in chunks of 8 KB until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
        return file.getPath();
    }

    public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info).setMessage(message)
                .setPositiveButton(R.string.btn_ok, new DismissDialogListener2(view)).show();
    }

    public static BaseActivity getActivity(WeShopEvaluationView view) {
        return view.activity;
    }

    public static WeShopEvaluationAdapter getAdapter(WeShopEvaluationView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopEvaluationView view, WeShopEvaluationAdapter adapter) {
        view.adapter = adapter;
    }

    public static ArrayList<AlbumItem> getCovers(WeShopEvaluationView view) {
        return view.covers;
    }

    public static ArrayList<AlbumPhotoItem> getSelectedPics(WeShopEvaluationView view) {
        return view.selectedPics;
    }

    public static ArrayList<UploadResult> getUploadResults(WeShopEvaluationView view) {
        return view.uploadResults;
    }

    public static GridView getPicGrid(WeShopEvaluationView view) {
        return view.picGrid;
    }

    public static View getPickHint(WeShopEvaluationView view) {
        return view.pickHint;
    }

    public static LinearLayout getEditLayout(WeShopEvaluationView view) {
        return view.editLayout;
    }

    public static EditText getInputEdit(WeShopEvaluationView view) {
        return view.inputEdit;
    }

    public static TextView getCounterText(WeShopEvaluationView view) {
        return view.counterText;
    }

    public static InputMethodManager getInputManager(WeShopEvaluationView view) {
        // Looked up anew on every call from the activity's system services.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The raw param of the action passed to init; the class comment says it names the order.
     */
    public static String getOrderParams(WeShopEvaluationView view) {
        return view.action.actionParam;
    }

    public static Handler getUiHandler(WeShopEvaluationView view) {
        return view.uiHandler;
    }
}
