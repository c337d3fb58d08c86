/*
 * Builds and submits a server-described form inside a scroll view. init lays out the container and
 * posts ActionViewLoader to run after it; the public builders addField, addFields and finishFields
 * then create the inputs. Each input is recorded with its entry in fields. runButtonAction
 * collects their values, refuses an empty required field, and hands a query string and file URIs
 * to submit on a background thread; the answer comes back through handler to showAnswer. Camera,
 * album and file picks arrive in onActivityResult and set the URIs that valueOf later sends, and
 * the static accessors expose this private state to the listener and loader classes.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionCallback;
import unnamed.ActionDialogClickListener;
import unnamed.ActionEntry;
import unnamed.ActionField;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.ActionPair;
import unnamed.ActionStateSaver;
import unnamed.ActionViewLoader;
import unnamed.ActivityResultHandler;
import unnamed.CameraClickListener;
import unnamed.CatalogCheckListener;
import unnamed.CatalogSpinnerListener;
import unnamed.CheckBoxItemView;
import unnamed.ClearAttachmentClickListener;
import unnamed.ClearImageClickListener;
import unnamed.CommentLengthWatcher;
import unnamed.ComposeBoxView;
import unnamed.DensityUtil;
import unnamed.FieldOption;
import unnamed.FirstActionClickListener;
import unnamed.ImageClickListener;
import unnamed.ImageUrlBuilder;
import unnamed.ImageViewClickListener;
import unnamed.ListItemView;
import unnamed.LoadingDialog;
import unnamed.NoOpMultiLineEditorActionListener;
import unnamed.NoOpNumberEditorActionListener;
import unnamed.NoOpTextEditorActionListener;
import unnamed.PickFileClickListener;

/**
 * An action form ("ApiFormShowList"): the fields the server describes (text, numbers, a comment
 * box, catalog spinners, check lists, a picture from the camera or album, a file, a picture to
 * look at) over its buttons, each of which submits the current values; or, with displayMode 1, a
 * card of the entries with the list's first action. Shown pictures open in the image viewer.
 * Pictures and files come back as the activity's results (request codes 1 camera, 2 album, 3 file
 * list).
 */
public class ActionView extends LinearLayout {
    /**
     * Ids for the first eight text fields by index, so their input state can be told apart; a
     * ninth or later text field gets no id.
     */
    private static final int[] FIELD_IDS = {R.id.action_field_0, R.id.action_field_1, R.id.action_field_2, R.id.action_field_3,
            R.id.action_field_4, R.id.action_field_5, R.id.action_field_6, R.id.action_field_7};

    /**
     * Created with the view, so posts from the submit thread run on the thread that built the
     * view.
     */
    public final Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem actionItem;
    private ActionList actionList;
    private LinearLayout container;
    /**
     * One ActionField per entry added, in the order addField ran; runButtonAction finds an entry's
     * field by identity in this list.
     */
    private final ArrayList<ActionField> fields = new ArrayList<ActionField>();
    /** A check list's chosen values: title is the entry key, url the values, each ending in ','. */
    private final ArrayList<ActionPair> selectedValues = new ArrayList<ActionPair>();
    private LoadingDialog progressDialog;
    /** The last submission, run again by the failure dialog's retry. */
    private Runnable reloadTask;
    /**
     * The action, query string and file URIs of the last submission; reloadTask reads them, so a
     * retry resends exactly the same values.
     */
    private ActionItem submitAction;
    private String submitParam;
    private ArrayList<ActionPair> submitFiles;
    /**
     * Set by the picture field; the placeholder is hidden once a picture is shown in imageView.
     */
    private ImageView placeholderView;
    private ImageView imageView;
    private AttachmentPreview attachmentPreview;
    /**
     * The picked picture and file; valueOf sends them as URI strings, and submit reads their
     * contents.
     */
    private Uri imageUri;
    private Uri attachmentUri;
    /**
     * This class's own methods never read these; they are read and written only through the static
     * accessors below.
     */
    private boolean loaded;
    private boolean pendingResult;
    private int requestCode;
    private int resultCode;
    private Intent resultIntent;

    /** The chosen file's preview: its picture, if it is one, and its name. */
    public static final class AttachmentPreview {
        public ImageView image;
        public TextView hint;
    }

    public ActionView(Context context) {
        super(context);
    }

    /**
     * Shows the list in the activity, which hands this view its results and saved state. Callers
     * pass mode 0; nothing here depends on it.
     */
    public void init(BaseActivity activity, ActionItem action, ActionList list, int mode) {
        this.activity = activity;
        this.actionItem = action;
        this.actionList = list;
        setOrientation(VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        container = new LinearLayout(activity);
        container.setOrientation(VERTICAL);
        int pad = DensityUtil.dpToPx(activity, 12);
        container.setPadding(pad, pad, pad, pad);
        scroll.addView(container);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The server's status message, when not empty, is shown above every field.
        if (list.status.message.length() > 0) {
            container.addView(label(list.status.message));
        }
        progressDialog = LoadingDialog.create(activity);
        // Retries and first submissions share this task; it always runs submit on whatever thread
        // starts it.
        reloadTask = new Runnable() {
            public void run() {
                submit();
            }
        };
        // The activity hands its results and saved-state requests to this view through these two
        // objects.
        activity.resultListener = new ActivityResultHandler(this);
        activity.saveStateCallback = new ActionStateSaver(this);
        // Posting defers building the fields until after init returns and the view is attached.
        handler.post(new ActionViewLoader(this));
    }

    private TextView label(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(15);
        view.setPadding(0, DensityUtil.dpToPx(activity, 8), 0, DensityUtil.dpToPx(activity, 4));
        return view;
    }

    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Adds the field for one entry; index gives a text field its id. */
    public static void addField(final ActionView view, LinearLayout container, ActionEntry entry, int index) {
        BaseActivity activity = view.activity;
        // Image entries get no label; their title becomes the picture's content description
        // instead. A required entry's label gets " *" appended, for example "Name *".
        if (entry.title.length() > 0 && entry.type != ActionEntry.IMAGE) {
            container.addView(view.label(entry.required ? entry.title + " *" : entry.title));
        }
        View input;
        // Created with no view; each case below supplies the view that valueOf reads.
        ActionField field = new ActionField(entry, null);
        switch (entry.type) {
            case ActionEntry.SPINNER:
                Spinner spinner = new Spinner(activity, Spinner.MODE_DIALOG);
                spinner.setPrompt(entry.title);
                showOptions(view, spinner, field.options);
                input = spinner;
                field.view = spinner;
                break;
            case ActionEntry.CHECKLIST:
                LinearLayout checks = new LinearLayout(activity);
                checks.setOrientation(VERTICAL);
                // The entry's chosen values start empty. The listener is attached before
                // setChecked, so options that are already selected go through it and land in this
                // pair.
                view.selectedValues.add(new ActionPair(view, entry.key, ""));
                for (FieldOption option : field.options) {
                    CheckBoxItemView item = new CheckBoxItemView(view, activity);
                    item.checkBox.setText(option.label);
                    item.checkBox.setTag(option);
                    item.checkBox.setOnCheckedChangeListener(new CatalogCheckListener(view, entry));
                    item.checkBox.setChecked(option.selected);
                    checks.addView(item);
                }
                input = checks;
                field.view = checks;
                break;
            case ActionEntry.COMPOSE:
                ComposeBoxView box = new ComposeBoxView(view, activity);
                box.avatar.setImageBitmap(activity.defaultImage);
                box.inputText.addTextChangedListener(new CommentLengthWatcher(view, box));
                box.inputText.setHint(entry.hint);
                box.inputText.setText(entry.value);
                // Send submits with the list's first button and all of the list's fields; without
                // buttons there is nothing to send, so it is hidden.
                if (view.actionList.buttons.size() > 0) {
                    box.sendButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            runButtonAction(view, v.getContext(), view.actionList.buttons.get(0), view.actionList.fields);
                        }
                    });
                } else {
                    box.sendButton.setVisibility(GONE);
                }
                input = box;
                // The text box, not the whole compose box, is recorded, so valueOf reads its text.
                field.view = box.inputText;
                break;
            case ActionEntry.PICTURE:
                LinearLayout picture = new LinearLayout(activity);
                int size = DensityUtil.dpToPx(activity, 64);
                view.placeholderView = new ImageView(activity);
                view.placeholderView.setImageResource(R.drawable.image_placeholder);
                picture.addView(view.placeholderView, new LayoutParams(size, size));
                view.imageView = new ImageView(activity);
                view.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.imageView.setVisibility(GONE);
                picture.addView(view.imageView, new LayoutParams(size, size));
                picture.addView(view.button(R.string.action_camera, new CameraClickListener(view)));
                picture.addView(view.button(R.string.action_album, new View.OnClickListener() {
                    public void onClick(View v) {
                        // Request code 2 marks an album pick in onActivityResult.
                        view.activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 2);
                    }
                }));
                picture.addView(view.button(R.string.action_remove_picture, new ClearImageClickListener(view)));
                input = picture;
                // The recorded view is an ImageView, so valueOf falls through to imageUri for this
                // field.
                field.view = view.imageView;
                break;
            case ActionEntry.FILE:
                LinearLayout file = new LinearLayout(activity);
                file.setOrientation(VERTICAL);
                view.attachmentPreview = new AttachmentPreview();
                view.attachmentPreview.image = new ImageView(activity);
                file.addView(view.attachmentPreview.image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                view.attachmentPreview.hint = new TextView(activity);
                view.attachmentPreview.hint.setVisibility(GONE);
                file.addView(view.attachmentPreview.hint);
                file.addView(view.button(R.string.file_chooser, new PickFileClickListener(view)));
                file.addView(view.button(R.string.action_remove_file, new ClearAttachmentClickListener(view)));
                input = file;
                // Likewise valueOf sends attachmentUri for a file field, not anything in this
                // preview.
                field.view = view.attachmentPreview.image;
                break;
            case ActionEntry.IMAGE:
                ImageView image = new ImageView(activity);
                image.setAdjustViewBounds(true);
                image.setMaxHeight(DensityUtil.dpToPx(activity, 120));
                activity.imageLoader.loadImage(activity, entry.sourceId, image, activity.defaultImage, activity.screenWidth, 0, null, 0);
                image.setContentDescription(entry.title);
                image.setOnClickListener(new ImageClickListener(view, entry));
                input = image;
                field.view = image;
                break;
            default:
                EditText edit = new EditText(activity);
                // Text fields beyond FIELD_IDS (index 8 and up) keep no id.
                if (index < FIELD_IDS.length) {
                    edit.setId(FIELD_IDS[index]);
                }
                edit.setHint(entry.hint);
                edit.setText(entry.value);
                if (entry.type == ActionEntry.NUMBER) {
                    // Numeric fields use the number keyboard; multi-line fields show at least
                    // three lines; every other kind is a single line of text.
                    edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edit.setOnEditorActionListener(new NoOpNumberEditorActionListener(view));
                } else if (entry.type == ActionEntry.MULTILINE) {
                    edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    edit.setMinLines(3);
                    edit.setOnEditorActionListener(new NoOpMultiLineEditorActionListener(view));
                } else {
                    edit.setSingleLine(true);
                    edit.setOnEditorActionListener(new NoOpTextEditorActionListener(view));
                }
                input = edit;
                field.view = edit;
                break;
        }
        // Every input spans the container's width, below its label.
        container.addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added after the input is placed, so fields keeps the same order as the container.
        view.fields.add(field);
    }

    /** Shows the options in the spinner, the one marked selected chosen. */
    private static void showOptions(ActionView view, Spinner spinner, ArrayList<FieldOption> options) {
        String[] labels = new String[options.size()];
        // If no option is marked, the first is chosen. If several are marked, the last one wins:
        // for [A, B*, C*] the chosen index is 2.
        int chosen = 0;
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.get(i).label;
            if (options.get(i).selected) {
                chosen = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(view.activity, R.layout.catalog_spinner_item, labels);
        adapter.setDropDownViewResource(R.layout.catalog_spinner_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(chosen);
    }

    /**
     * Joins the fields once all are there: a spinner with a catalog id takes its options from the
     * catalog under the value chosen in the spinner before it.
     */
    public static void finishFields(ActionView view) {
        ActionField source = null;
        // source is the previous spinner. Non-spinner fields are skipped, so the chain runs across
        // them: in S1, text, S2 with a catalog id, S1's choice drives S2.
        for (ActionField field : view.fields) {
            if (!(field.view instanceof Spinner)) {
                continue;
            }
            // A spinner without a catalog id still becomes the source for the next one. Each
            // spinner is the source for at most the following spinner, so no listener is replaced.
            if (source != null && field.entry.catalogId.length() > 0) {
                ((Spinner) source.view).setOnItemSelectedListener(new CatalogSpinnerListener(view, field, source));
            }
            source = field;
        }
    }

    /**
     * Display mode 1: one card with the entries' titles and values, the first entry with a picture
     * as its picture, and the list's first action.
     */
    public static void addFields(ActionView view, LinearLayout container, ActionList list) {
        BaseActivity activity = view.activity;
        ListItemView card = new ListItemView(view, activity);
        StringBuilder text = new StringBuilder();
        ActionEntry picture = null;
        for (ActionEntry entry : list.fields) {
            // Entries without a sourceId become lines "title: value" joined by newlines, for
            // example "Name: Alice\nAge: 30". The first entry with one becomes the picture, and
            // later ones are left out.
            if (entry.sourceId.length() == 0) {
                text.append(text.length() > 0 ? "\n" : "").append(entry.title).append(": ").append(entry.value);
            } else if (picture == null) {
                picture = entry;
            }
        }
        if (picture != null) {
            int size = DensityUtil.dpToPx(activity, 48);
            activity.imageLoader.loadImage(activity, picture.sourceId, card.thumbnail, activity.defaultImage, size, size, null, 0);
            card.thumbnail.setContentDescription(picture.title);
            card.thumbnail.setOnClickListener(new ImageViewClickListener(view, picture));
        } else {
            card.thumbnail.setVisibility(GONE);
        }
        TextView lines = new TextView(activity);
        lines.setText(text);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.Image);
        card.leftPanel.addView(lines, params);
        // Only the first action gets a button; with none, the button is hidden.
        if (list.actions.size() > 0) {
            card.actionButton.setText(list.actions.get(0).title);
            card.actionButton.setOnClickListener(new FirstActionClickListener(view, list));
        } else {
            card.actionButton.setVisibility(GONE);
        }
        container.addView(card);
    }

    /** The field's value as sent: text, the chosen option's value, or the checked values. */
    private String valueOf(ActionField field) {
        if (field.view instanceof EditText) {
            return ((EditText) field.view).getText().toString().trim();
        } else if (field.view instanceof Spinner) {
            int position = ((Spinner) field.view).getSelectedItemPosition();
            // A position outside the options (for example -1 when nothing is selected) sends an
            // empty value.
            return position >= 0 && position < field.options.size() ? field.options.get(position).value : "";
        } else if (field.entry.type == ActionEntry.CHECKLIST) {
            // The check list's values come from the pair created in addField, such as "3,5," after
            // two boxes are checked; with no matching pair the value is empty.
            for (ActionPair pair : selectedValues) {
                if (pair.title.equals(field.entry.key)) {
                    return pair.url;
                }
            }
        } else if (field.entry.type == ActionEntry.PICTURE && imageUri != null) {
            return imageUri.toString();
        } else if (field.entry.type == ActionEntry.FILE && attachmentUri != null) {
            return attachmentUri.toString();
        }
        return "";
    }

    /**
     * Submits the entries' current values with the button's action; an empty required field is
     * refused with a message and nothing is sent.
     */
    public static void runButtonAction(ActionView view, Context context, ActionItem action, ArrayList items) {
        StringBuilder param = new StringBuilder();
        ArrayList<ActionPair> files = new ArrayList<ActionPair>();
        // items is raw and each element is cast to ActionEntry. An entry without a field is
        // skipped, which is the case for every entry when display mode 1 built only a card.
        for (Object item : items) {
            ActionEntry entry = (ActionEntry) item;
            ActionField field = null;
            // The loop does not stop at a match, so if the same entry was added twice, its last
            // field is used.
            for (ActionField f : view.fields) {
                if (f.entry == entry) {
                    field = f;
                }
            }
            if (field == null || entry.type == ActionEntry.IMAGE) {
                continue;
            }
            String value = view.valueOf(field);
            // The first empty required field stops everything: no dialog, no thread, and no stored
            // submission.
            if (entry.required && value.length() == 0) {
                Toast.makeText(context, context.getString(R.string.action_field_required, entry.title), Toast.LENGTH_LONG).show();
                return;
            }
            // Pictures and files are sent only when picked, and only their URI is kept here;
            // submit reads their contents later.
            if (entry.type == ActionEntry.PICTURE || entry.type == ActionEntry.FILE) {
                if (value.length() > 0) {
                    files.add(new ActionPair(view, entry.key, value));
                }
            } else {
                // Each other field adds "&key=value" with the value URI-encoded; key "name" with
                // value "a b" gives "&name=a%20b".
                param.append('&').append(entry.key).append('=').append(Uri.encode(value));
            }
        }
        view.submitAction = action;
        view.submitParam = param.toString();
        view.submitFiles = files;
        view.progressDialog.show();
        // The stored values are what reloadTask's submit sends, so the retry in showAnswer repeats
        // this same request.
        new Thread(view.reloadTask).start();
    }

    /** Sends the submission (off the UI thread), the files' contents in the body, and shows the answer. */
    private void submit() {
        ActionList result = null;
        try {
            StringBuilder param = new StringBuilder(submitParam);
            for (ActionPair file : submitFiles) {
                Uri uri = Uri.parse(file.url);
                // Each file adds its whole content in Base64 under its key, plus its last path
                // segment under key + "Name"; a picture under "photo" from the camera adds
                // "&photo=...&photoName=camera.jpg".
                param.append('&').append(file.title).append('=').append(Uri.encode(Base64.encodeToString(read(uri), Base64.NO_WRAP)))
                        .append('&').append(file.title).append("Name=").append(Uri.encode(uri.getLastPathSegment()));
            }
            result = ImageUrlBuilder.fetch(activity, submitAction.zid, submitAction.actionId, submitAction.sourceId,
                    submitAction.actionParam + param, submitAction, true);
        } catch (Exception e) {
            // Any failure, whether reading a file or fetching, leaves result null, which
            // showAnswer turns into a load-error dialog.
            ImageUrlBuilder.logError("ZhuiDebug", "form submission", e);
        }
        final ActionList answer = result;
        // Posted because the answer is shown in dialogs, which need the view's thread.
        handler.post(new Runnable() {
            public void run() {
                showAnswer(answer);
            }
        });
    }

    /**
     * A success shows its message, then runs its follow-up action; a failure offers its actions,
     * a retry unless it says none, and closing the screen.
     */
    private void showAnswer(final ActionList answer) {
        // The progress dialog is dismissed first, whatever the outcome.
        progressDialog.dismiss();
        if (answer != null && answer.status.success) {
            // The success dialog cannot be cancelled, so its follow-up action always runs when OK
            // is pressed.
            new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info).setMessage(answer.status.message).setCancelable(false)
                    .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            new ActionCallback(ActionView.this, answer).onCallback();
                        }
                    }).show();
            return;
        }
        // A null answer gets an empty group, so only retry and close are offered, under the
        // load-error title.
        ActionGroup group = answer == null ? new ActionGroup() : answer.status;
        ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
        // The items are ordered as the group's actions, then retry unless noRetry is set, then
        // close. With two actions and retry allowed, there are four items: retry at index 2 and
        // close at index 3.
        for (ActionItem item : group.actions) {
            labels.add(item.title);
        }
        if (!group.noRetry) {
            labels.add(activity.getString(R.string.btn_retry));
        }
        labels.add(activity.getString(R.string.service_finish));
        CharSequence[] items = labels.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setTitle(answer == null ? activity.getString(R.string.loadError) : group.message)
                .setItems(items, new ActionDialogClickListener(this, group, items)).show();
    }

    /** The activity's results: the camera's picture, the album's, the file list's file. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Request 1 reads the fixed camera.jpg under the app's external files folder rather
            // than the intent. Each branch runs only when the matching field exists and, for
            // picks, when a URI came back.
            if (requestCode == 1 && imageView != null) {
                showPicture(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
                        + "Android/data/" + activity.getPackageName() + "/files/camera.jpg")));
            } else if (requestCode == 2 && imageView != null && data != null && data.getData() != null) {
                showPicture(data.getData());
            } else if (requestCode == 3 && attachmentPreview != null && data != null && data.getData() != null) {
                attachmentUri = data.getData();
                attachmentPreview.image.setImageBitmap(preview(attachmentUri));
                // The chosen file's last path segment is shown as its name; the picture stays
                // empty when the file does not decode as one.
                attachmentPreview.hint.setText(attachmentUri.getLastPathSegment());
                attachmentPreview.hint.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so a bad result never reaches the activity.
            ImageUrlBuilder.logError("ZhuiDebug", "activity result " + requestCode, e);
        }
    }

    private void showPicture(Uri uri) throws Exception {
        imageUri = uri;
        imageView.setImageBitmap(preview(uri));
        imageView.setVisibility(VISIBLE);
        // Once a picture is chosen, the placeholder gives way to it.
        placeholderView.setVisibility(GONE);
    }

    /** The picture at uri, scaled down for showing; null when it is not one. */
    private Bitmap preview(Uri uri) throws Exception {
        byte[] data = read(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // The first pass only measures the image. The longer side divided by 256 sets the step, so
        // 1024x768 decodes at 256x192. An undecodable file leaves the sizes negative, giving a
        // step of 1, and the second decode returns null.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 256);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private byte[] read(Uri uri) throws Exception {
        // file URIs, such as the camera's, are opened as plain files; others go through the
        // content resolver.
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : activity.getContentResolver().openInputStream(uri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // The whole content is buffered in memory, 8 KB at a time, until read reports the end.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Static accessors give the listener and loader classes, which are defined outside this class,
     * access to the view's private state.
     */
    public static BaseActivity getActivity(ActionView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(ActionView view) {
        return view.actionItem;
    }

    public static ActionList getActionList(ActionView view) {
        return view.actionList;
    }

    public static LinearLayout getContainer(ActionView view) {
        return view.container;
    }

    public static ArrayList<ActionField> getFields(ActionView view) {
        return view.fields;
    }

    public static ArrayList<ActionPair> getSelectedValues(ActionView view) {
        return view.selectedValues;
    }

    public static LoadingDialog getProgressDialog(ActionView view) {
        return view.progressDialog;
    }

    public static Runnable getReloadTask(ActionView view) {
        return view.reloadTask;
    }

    public static ImageView getImageView(ActionView view) {
        return view.imageView;
    }

    public static ImageView getPlaceholderView(ActionView view) {
        return view.placeholderView;
    }

    public static AttachmentPreview getAttachmentPreview(ActionView view) {
        return view.attachmentPreview;
    }

    public static void setImageUri(ActionView view, Uri uri) {
        view.imageUri = uri;
    }

    public static void setAttachmentUri(ActionView view, Uri uri) {
        view.attachmentUri = uri;
    }

    public static boolean isLoaded(ActionView view) {
        return view.loaded;
    }

    public static void setLoaded(ActionView view, boolean loaded) {
        view.loaded = loaded;
    }

    public static boolean hasPendingResult(ActionView view) {
        return view.pendingResult;
    }

    public static void setPendingResult(ActionView view, boolean pending) {
        view.pendingResult = pending;
    }

    public static int getRequestCode(ActionView view) {
        return view.requestCode;
    }

    public static void setRequestCode(ActionView view, int requestCode) {
        view.requestCode = requestCode;
    }

    public static int getResultCode(ActionView view) {
        return view.resultCode;
    }

    public static void setResultCode(ActionView view, int resultCode) {
        view.resultCode = resultCode;
    }

    public static Intent getResultIntent(ActionView view) {
        return view.resultIntent;
    }

    public static void setResultIntent(ActionView view, Intent intent) {
        view.resultIntent = intent;
    }
}
