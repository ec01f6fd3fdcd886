/*
 * Shows a paged list of help-center categories fetched from the server, with a search box that
 * swaps the list for matching posts. onCreate looks up the layout by name, reads the optional UI
 * config and search-view callback, then runs initWidgets, setViewInitialData and sendRequest in
 * that order, since the last two use the views that initWidgets binds. Every server reply goes
 * through buildContent, which refills the listItem list shared with HelpCenterAdapter and stores
 * the next page number. Reaching the bottom of the list while idle requests that page, and tapping
 * a row opens either a child category screen or, after a search, a detail screen.
 */
package com.valvavia.kf5sdk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kf5sdk.adapter.HelpCenterAdapter;
import com.kf5sdk.config.ActivityUIConfigParamData;
import com.kf5sdk.config.HelpCenterActivityUIConfig;
import com.kf5sdk.config.KF5SDKActivityUIManager;
import com.kf5sdk.config.api.AddSearchViewCallBack;
import com.kf5sdk.config.api.HelpCenterAddSearchViewCallBack;
import com.kf5sdk.config.api.HelpCenterTopRightBtnCallBack;
import com.kf5sdk.internet.HttpRequestCallBack;
import com.kf5sdk.internet.HttpRequestManager;
import com.kf5sdk.model.HelpCenterItem;
import com.kf5sdk.model.service.KFSDKEntityBuilder;
import com.kf5sdk.model.service.ModelManager;
import com.kf5sdk.utils.ResourceIDFinder;
import com.kf5sdk.utils.Utils;
import com.kf5sdk.view.ChatProgressDialogView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses lint's NewApi warnings for the whole class, so calls above the minimum API level are
 * not flagged anywhere in it.
 */
@SuppressLint("NewApi")
public class HelpCenterTypeActivity extends BaseActivity implements View.OnClickListener {
    private static final String layoutName = "kf5_activity_help_center";
    private ListView listview;
    private TextView tvConnectUs;
    /**
     * This is the same list object handed to HelpCenterAdapter, so buildContent clears and refills
     * it in place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<HelpCenterItem> listItem;
    private HelpCenterAdapter adapter;
    private TextView tvTitle;
    private RelativeLayout topLayout;
    /**
     * One past the index of the last visible row, written by onScroll and compared with
     * listItem.size() to detect that the end of the list is on screen.
     */
    private int lastItem;

    private ChatProgressDialogView dialog;
    private ImageView imgBack;
    private RelativeLayout layoutSearchContainer;
    private RelativeLayout searchContentLayout;
    private EditText etSearchContent;
    private ImageView imgDeleteContent;
    private HelpCenterAddSearchViewCallBack helpCenterAddSearchViewCallBack;
    private HelpCenterActivityUIConfig uiConfig;
    /**
     * Set to true by searchContent; nothing in this class sets it back, so after the first search
     * every row tap opens the detail screen instead of the child category screen.
     */
    private boolean isSearch = false;//是否是搜索
    private LinearLayout reminderLayout;
    /**
     * Page number sent with each category request. It starts at 1 and is replaced by the
     * response's next_page, and scroll loading runs only when it is neither 1 nor -100.
     */
    private int nextPage = 1;

    /**
     * Creating the list here means it exists before onCreate builds the adapter around it.
     */
    public HelpCenterTypeActivity() {
        listItem = new ArrayList<>();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is resolved by name at run time; an id of 0 or less means it was not found,
        // and then only a toast is shown and no view is set up.
        int id = ResourceIDFinder.getResLayoutID(layoutName);
        if (id > 0) {
            setContentView(id);
            // With ADJUST_RESIZE the window shrinks when the soft keyboard opens, so the search
            // field and the list stay visible above it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            uiConfig = KF5SDKActivityUIManager.getHelpCenterActivityUIConfig();
            if (uiConfig != null) {
                // A search-view callback is only picked up when a UI config exists; without one
                // initWidgets builds the default search layout.
                helpCenterAddSearchViewCallBack = uiConfig.getHelpCenterAddSearchViewCallBack();
            }
            initWidgets();
            // Styling must follow initWidgets because it writes to the views bound there.
            setViewInitialData();
            sendRequest();
        } else {
            Utils.showMessageToast(activity, "名为：" + layoutName + "的布局文件不存在!\n亲检查您的代码");
        }

    }

    /**
     * 设置初始化UI配置
     */
    private void setViewInitialData() {
        try {
            if (uiConfig != null) {
                // Each change below is applied only when the config differs from its default, so
                // views otherwise keep the look from the XML layout.
                if (!uiConfig.isTvTitleVisible()) {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
                if (uiConfig.isTvConnectUsVisible()) {
                    if (!TextUtils.isEmpty(uiConfig.getTvConnectUsText())) {
                        tvConnectUs.setText(uiConfig.getTvConnectUsText());
                    }
                } else {
                    tvConnectUs.setVisibility(View.INVISIBLE);
                }
            }
            if (kf5ActivityUiConfig != null) {
                // Colours, sizes and resources are compared with their default values
                // (TITLEBAR_BG, -1, 22, 20, 0); for example a title size of 22 leaves the layout's
                // text size untouched, while 18 replaces it.
                if (kf5ActivityUiConfig.getTopBarBackground() != ActivityUIConfigParamData.TITLEBAR_BG) {
                    topLayout.setBackgroundColor(kf5ActivityUiConfig.getTopBarBackground());
                }
                int height = kf5ActivityUiConfig.getTopBarHeight();
                // A positive height replaces the top bar's layout height while its width still
                // matches the parent; zero or a negative value keeps the XML height.
                if (height > 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    topLayout.setLayoutParams(params);
                }

                if (kf5ActivityUiConfig.getTvTitleTextColor() != -1) {
                    tvTitle.setTextColor(kf5ActivityUiConfig.getTvTitleTextColor());
                }
                if (kf5ActivityUiConfig.getTvTitleTextSize() != 22) {
                    tvTitle.setTextSize(kf5ActivityUiConfig.getTvTitleTextSize());
                }
                // The colour state list is applied only for a positive resource id, so the default
                // id of 0 skips the lookup.
                if (kf5ActivityUiConfig.getTvRightViewTextColorId() > 0) {
                    if (getResources().getColorStateList(kf5ActivityUiConfig.getTvRightViewTextColorId()) != null) {
                        tvConnectUs.setTextColor(getResources().getColorStateList(kf5ActivityUiConfig.getTvRightViewTextColorId()));
                    }
                }
                if (kf5ActivityUiConfig.getTvRightViewTextSize() != 20) {
                    tvConnectUs.setTextSize(kf5ActivityUiConfig.getTvRightViewTextSize());
                }
                if (kf5ActivityUiConfig.getTvRightViewBackgroundSoure() != 0) {
                    tvConnectUs.setBackgroundResource(kf5ActivityUiConfig.getTvRightViewBackgroundSoure());
                }
                if (kf5ActivityUiConfig.getBackImgSource() != 0) {
                    imgBack.setImageResource(kf5ActivityUiConfig.getBackImgSource());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds every view by resource name. A missing id shows a toast and returns at once, leaving
     * all later fields null, so the order of lookups decides which views exist.
     */
    private void initWidgets() {
        int layoutSearchId = ResourceIDFinder.getResIdID("kf5_search_layout_container");
        if (layoutSearchId == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_search_layout_container", "RelativeLayout");
            return;
        }
        layoutSearchContainer = (RelativeLayout) this.findViewById(layoutSearchId);
        // Cleared so that only the search view chosen below ends up in the container.
        layoutSearchContainer.removeAllViews();
        if (helpCenterAddSearchViewCallBack != null) {
            // With a host callback, the host supplies its own search view, hands back its EditText
            // (used later to hide the keyboard on scroll) and starts searches through
            // onSearchDocument.
            helpCenterAddSearchViewCallBack.addUserFieldSearchView(activity, new AddSearchViewCallBack() {
                @Override
                public void onAddView(View view, EditText etSearchContent) {
                    layoutSearchContainer.addView(view);
                    HelpCenterTypeActivity.this.etSearchContent = etSearchContent;
                }

                @Override
                public void onSearchDocument(String content) {
                    searchContent(content);
                }
            });
        } else {
            // The default search bar gets a background colour and 8dp padding on each side, and
            // its inflated layout is added to the container before the lookups below, which find
            // views inside it.
            layoutSearchContainer.setBackgroundColor(getResources().getColor(ResourceIDFinder.getResColorID("kf5_user_search_bg")));
            int paddingSize = getResources().getDimensionPixelSize(ResourceIDFinder.getResDimenID("kf5_dimen_8dp"));
            layoutSearchContainer.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            View view = getLayoutInflater().inflate(ResourceIDFinder.getResLayoutID("kf5_help_center_search_layout"), null, false);
            layoutSearchContainer.addView(view);
            int reminderLayoutID = ResourceIDFinder.getResIdID("kf5_serch_reminder_layout");
            if (reminderLayoutID == 0) {
                Utils.showIDToast(activity, layoutName, "kf5_serch_reminder_layout", "LinearLayout");
                return;
            }
            reminderLayout = (LinearLayout) this.findViewById(reminderLayoutID);
            reminderLayout.setOnClickListener(this);
            int searchContentLayoutID = ResourceIDFinder.getResIdID("kf5_search_layout_content");
            if (searchContentLayoutID == 0) {
                Utils.showIDToast(activity, layoutName, "kf5_search_layout_content", "RelativeLayout");
                return;
            }
            searchContentLayout = (RelativeLayout) this.findViewById(searchContentLayoutID);
            int etSearchContentID = ResourceIDFinder.getResIdID("kf5_search_content_edittext");
            if (etSearchContentID == 0) {
                Utils.showIDToast(activity, layoutName, "kf5_search_content_edittext", "EditText");
                return;
            }
            etSearchContent = (EditText) this.findViewById(etSearchContentID);

            etSearchContent.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // On Enter with text that is non-blank after trimming, the keyboard is hidden,
                    // the bar collapses back to the reminder, the search runs and the field is
                    // cleared. Returning false lets the key event continue to default handling.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // The first check catches an empty field and the second a blank one; for
                        // example "   " trims to "" and is ignored.
                        if (!TextUtils.isEmpty(etSearchContent.getText()) && !TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                            Utils.hideSoftInput(activity, etSearchContent);
                            String content = etSearchContent.getText().toString().trim();
                            reminderLayout.setVisibility(View.VISIBLE);
                            searchContentLayout.setVisibility(View.GONE);
                            searchContent(content);
                            etSearchContent.setText("");
                        }
                    }
                    return false;
                }
            });

            int tvSearchID = ResourceIDFinder.getResIdID("kf5_img_delete_content");
            if (tvSearchID == 0) {
                Utils.showIDToast(activity, layoutName, "kf5_img_delete_content", "ImageView");
                return;
            }
            imgDeleteContent = (ImageView) this.findViewById(tvSearchID);
            imgDeleteContent.setOnClickListener(this);
        }

        int listViewID = ResourceIDFinder.getResIdID("kf5_help_center_listview");
        if (listViewID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_help_center_listview", "ListView");
            return;
        }
        listview = (ListView) this.findViewById(listViewID);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state hides the keyboard, whichever search field is in use.
                Utils.hideSoftInput(activity, etSearchContent);
                // More data is requested only when the last visible row is the end of the list and
                // scrolling has stopped. A nextPage of 1 or -100 blocks it, so after a reply with
                // next_page 2, reaching the bottom requests page 2. Because buildContent clears
                // the list first, that page replaces the rows rather than being appended.
                if (lastItem == listItem.size() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (nextPage != -100 && nextPage != 1) {
                        sendRequest();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // With the numbers of the current scroll, e.g. first visible 5 and 7 visible, this
                // gives 12, which matches a list of 12 items and lets the next idle state request
                // another page.
                lastItem = firstVisibleItem + visibleItemCount;
            }
        });

        int tvConnectUsID = ResourceIDFinder.getResIdID("kf5_help_center_connect_us");
        if (tvConnectUsID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_help_center_connect_us", "TextView");
            return;
        }
        tvConnectUs = (TextView) this.findViewById(tvConnectUsID);
        if (tvConnectUs != null) {
            tvConnectUs.setOnClickListener(this);
        }

        int imgBackID = ResourceIDFinder.getResIdID("kf5_return_img");
        if (imgBackID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_return_img", "ImageView");
            return;
        }
        imgBack = (ImageView) this.findViewById(imgBackID);
        imgBack.setOnClickListener(this);

        int tvTitleId = ResourceIDFinder.getResIdID("kf5_title");
        if (tvTitleId == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_title", "TextView");
            return;
        }
        tvTitle = (TextView) this.findViewById(tvTitleId);

        int topLayoutID = ResourceIDFinder.getResIdID("kf5_help_center_top_layout");
        if (topLayoutID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_help_center_top_layout", "RelativeLayout");
            return;
        }
        topLayout = (RelativeLayout) this.findViewById(topLayoutID);
        // Title priority: the intent's "title" extra whenever it is not null (even if empty), then
        // a non-empty config title, then the built-in default text.
        if (!TextUtils.equals(getIntent().getStringExtra("title"), null)) {
            tvTitle.setText(getIntent().getStringExtra("title"));
        } else if (uiConfig != null && !TextUtils.isEmpty(uiConfig.getTvTitleText())) {
            tvTitle.setText(uiConfig.getTvTitleText());
        } else {
            tvTitle.setText("文档分类");
        }
        // The loading dialog opened here is closed by the callbacks of the first request sent from
        // onCreate.
        showDialog("正在加载...");
        adapter = new HelpCenterAdapter(listItem, this.activity, uiConfig);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new ItemClick());
    }

    /**
     * Runs a document search and marks search mode. The reply is parsed under the "posts" key into
     * the same list, and each callback posts to runOnUiThread so view updates happen on the UI
     * thread whichever thread calls back.
     */
    private void searchContent(String content) {
        showDialog("正在加载...");
        isSearch = true;
        HttpRequestManager.getInstance(this.activity)
                .sendSearchDocumentRequest(this.activity, content, new HttpRequestCallBack() {
                    @Override
                    public void onSuccess(final String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                buildContent(result, "posts");
                            }
                        });
                    }

                    @Override
                    public void onFailure(String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure only the dialog is closed; the current list and
                                // isSearch stay as they are.
                                closeDialog();
                            }
                        });
                    }
                });
    }


    /**
     * With a non-empty "id" extra the categories for that id are requested; otherwise the full
     * list is. Both pass nextPage and the fixed value 100 and read the reply under the "forums"
     * key.
     */
    private void sendRequest() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            HttpRequestManager.getInstance(this.activity).sendGetTicketForumByIDRequest(activity,
                    getIntent().getStringExtra("id"), nextPage, 100, new HttpRequestCallBack() {
                        @Override
                        public void onSuccess(final String result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    buildContent(result, "forums");
                                }
                            });
                        }

                        @Override
                        public void onFailure(String result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                }
                            });
                        }
                    });
        } else {
            HttpRequestManager.getInstance(this.activity)
                    .sendGetTicketForumListRequest(this.activity, nextPage, 100, new HttpRequestCallBack() {
                        @Override
                        public void onSuccess(final String result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    buildContent(result, "forums");
                                }
                            });

                        }

                        @Override
                        public void onFailure(String result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Parses a server reply. Without an "error" key, it reads the array under the given key,
     * replaces the list contents, stores next_page through safeInt and refreshes the adapter. With
     * an "error" key, it shows the reply's message in a one-button dialog instead.
     */
    private void buildContent(String result, String key) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (!jsonObject.has("error")) {
                // A missing key throws JSONException before the list is cleared, so malformed
                // replies leave the rows untouched and only trigger the parse-failure toast.
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                listItem.clear();
                if (jsonArray != null) {
                    listItem.addAll(ModelManager.getInstance().getHelpCenterItemList(jsonArray.toString()));
                }
                nextPage = KFSDKEntityBuilder.safeInt(jsonObject, "next_page");
                adapter.notifyDataSetChanged();
            } else {
                // A reply with "error" but no "message" also throws here and ends in the
                // parse-failure toast.
                String message = jsonObject.getString("message");
                showDialogWithOneBtn("温馨提示", message, "确定", null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Utils.showMessageToast(activity, "数据解析失败");
        }

    }

    /**
     * Clicks are told apart by comparing the view with each bound field; null fields from an early
     * return in initWidgets simply never match.
     */
    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            finish();
        } else if (v == tvConnectUs) {
            Intent intent = new Intent();
            if (uiConfig != null) {
                // A host callback, when set, replaces the built-in navigation, and the prepared
                // intent is then left unused.
                HelpCenterTopRightBtnCallBack callBack = uiConfig.getHelpCenterTopRightBtnCallBack();
                if (callBack != null) {
                    callBack.onTopRightBtnClick(activity);
                } else {
                    intent.setClass(activity, LookFeedBackActivity.class);
                    startActivity(intent);
                }
            } else {
                intent.setClass(activity, LookFeedBackActivity.class);
                startActivity(intent);
            }
        } else if (v == reminderLayout) {
            reminderLayout.setVisibility(View.GONE);
            searchContentLayout.setVisibility(View.VISIBLE);
            etSearchContent.requestFocus();
            Utils.showSoftInput(activity, etSearchContent);
        } else if (v == imgDeleteContent) {
            etSearchContent.setText("");
        }

    }

    private class ItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Intent intent = new Intent();
            // The tapped item's key and value are passed as the "id" and "title" extras, the same
            // extra names this activity reads in sendRequest and initWidgets.
            HelpCenterItem item = (HelpCenterItem) adapter.getItem(position);
            intent.putExtra("id", item.getKey());
            intent.putExtra("title", item.getValue());
            // Category rows open the child category screen; once isSearch is set, rows are search
            // results and open the detail screen.
            if (!isSearch) {
                intent.setClass(activity,
                        HelpCenterTypeChildActivity.class);
            } else {
                intent.setClass(activity,
                        HelpCenterTypeDetailsActivity.class);
            }
            startActivity(intent);
        }


    }

}
