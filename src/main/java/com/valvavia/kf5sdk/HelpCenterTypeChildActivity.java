/*
 * Shows a paged list of help-center documents, either all of them or only those under the "id"
 * intent extra, with a search box and a top bar styled from the SDK UI configuration. onCreate
 * loads the layout and configuration, wires the views in initWidgets, applies styling in
 * setViewInitialData, and then asks for the first page. Each network callback moves to the UI
 * thread, closes the loading dialog and passes the JSON to buildContent, which replaces listItem
 * and records next_page. Scrolling to the end asks for more pages. Search results, whether from
 * the built-in box or a view supplied by the host app, go through the same buildContent. Tapping
 * an item opens the details screen.
 */
package com.valvavia.kf5sdk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文档类别
 *
 */
@SuppressLint("NewApi")
public class HelpCenterTypeChildActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private RelativeLayout topLayout;// 标题区域父容器
	private RelativeLayout searchContentLayout;// 根据文档名搜索区域父容器
	private RelativeLayout layoutSearchContainer;//用户自定义搜索区域父容器
	private ImageView imgDeleteContent;// 右侧删除搜索内容的图标
	private LinearLayout reminderLayout;// 搜索框(默认提示信息+搜索提示图标)
	private ImageView imgBack;// 最左侧返回图标
	private TextView tvTitle;// 顶部标题栏
	private TextView tvConnectUs;// 右侧反馈
	private EditText etSearchContent;// 标题栏下面的搜索框
	private ListView listview;
	/**
	 * Backing list shared with the adapter; buildContent clears and refills it in place so the
	 * adapter keeps the same reference.
	 */
	private List<HelpCenterItem> listItem = new ArrayList<HelpCenterItem>();
	private HelpCenterAdapter adapter;
    /**
     * One past the index of the last visible row, updated on every scroll and compared with
     * listItem.size() to detect the end of the list.
     */
    private int lastItem;
    /**
     * Page to ask for next; it starts at 1 and is then taken from the server's next_page. The
     * scroll listener treats 1 and -100 as "do not load more".
     */
    private int nextPage = 1;
    private HelpCenterActivityUIConfig uiConfig;


	private static final String  layoutName = "kf5_activity_help_center";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layoutID = ResourceIDFinder.getResLayoutID(layoutName);
		// getResLayoutID returns 0 or less when the layout is not found; in that case only a toast
		// is shown and none of the setup below runs.
		if(layoutID > 0){
			setContentView(layoutID);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			uiConfig = KF5SDKActivityUIManager.getHelpCenterActivityUIConfig();
			if(uiConfig !=null){
				// This must be read before initWidgets, which chooses between the host's search
				// view and the built-in one based on this callback.
				helpCenterAddSearchViewCallBack = uiConfig.getHelpCenterAddSearchViewCallBack();
			}
			// Order matters: initWidgets assigns the view fields that setViewInitialData styles,
			// and it also creates the adapter that buildContent notifies when sendRequest's reply
			// arrives.
			initWidgets();
			setViewInitialData();
			sendRequest();
		}else{
			Utils.showMessageToast(activity,"名为："+layoutName+"的布局文件不存在!\n亲检查您的代码");
		}
	}
	/**
	 * 设置布局中的控件信息
	 */
	private void setViewInitialData() {
		// If initWidgets stopped early, some view fields are still null; the catch keeps the
		// resulting NullPointerException from crashing the screen.
		try{
			if(uiConfig != null){
				if(!uiConfig.isTvTitleVisible()){
					tvTitle.setVisibility(View.INVISIBLE);
				}
				if(uiConfig.isTvConnectUsVisible()){
					if(!TextUtils.isEmpty(uiConfig.getTvConnectUsText())){
						tvConnectUs.setText(uiConfig.getTvConnectUsText());
					}
				}else{
					tvConnectUs.setVisibility(View.INVISIBLE);
				}
			}
			if(kf5ActivityUiConfig != null){
				// Each setting is applied only when it differs from the layout's default
				// (TITLEBAR_BG, white, 22, 20, or 0 for resources), so the XML values stay in
				// place unless a host overrides them.
				if(kf5ActivityUiConfig.getTopBarBackground() != ActivityUIConfigParamData.TITLEBAR_BG){
					topLayout.setBackgroundColor(kf5ActivityUiConfig.getTopBarBackground());
				}
				int height = kf5ActivityUiConfig.getTopBarHeight();
				if(height > 0){
					// The replacement params are LinearLayout ones, so they assume the top bar's
					// parent is a LinearLayout.
					topLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
				}
				if(kf5ActivityUiConfig.getTvTitleTextColor() != Color.WHITE){
					tvTitle.setTextColor(kf5ActivityUiConfig.getTvTitleTextColor());
				}
				if(kf5ActivityUiConfig.getTvTitleTextSize() != 22){
					tvTitle.setTextSize(kf5ActivityUiConfig.getTvTitleTextSize());
				}
				if(kf5ActivityUiConfig.getTvRightViewTextColorId() > 0){
					if(getResources().getColorStateList(kf5ActivityUiConfig.getTvRightViewTextColorId()) != null){
						tvConnectUs.setTextColor(getResources().getColorStateList(kf5ActivityUiConfig.getTvRightViewTextColorId()));
					}
				}
				if(kf5ActivityUiConfig.getTvRightViewTextSize() != 20){
					tvConnectUs.setTextSize(kf5ActivityUiConfig.getTvRightViewTextSize());
				}
				if(kf5ActivityUiConfig.getTvRightViewBackgroundSoure() != 0){
					tvConnectUs.setBackgroundResource(kf5ActivityUiConfig.getTvRightViewBackgroundSoure());
				}
				if(kf5ActivityUiConfig.getBackImgSource() != 0){
					imgBack.setImageResource(kf5ActivityUiConfig.getBackImgSource());
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Filled in onCreate from uiConfig; when it is non-null, the host app supplies the search view
	 * and its EditText instead of the built-in layout.
	 */
	private HelpCenterAddSearchViewCallBack helpCenterAddSearchViewCallBack;
	/**
	 * Views are looked up one after another; a missing ID shows a toast naming the view and its
	 * expected type, and the lookups nested after it are skipped.
	 */
	private void initWidgets() {
		int layoutSearchId = ResourceIDFinder.getResIdID("kf5_search_layout_container");
		if(layoutSearchId == 0){
			Utils.showIDToast(activity,layoutName,"kf5_search_layout_container","RelativeLayout");
		}else{
			layoutSearchContainer = (RelativeLayout) findViewById(layoutSearchId);
			// The container is emptied first so that exactly one search view, custom or built-in,
			// ends up inside it.
			layoutSearchContainer.removeAllViews();
			if(helpCenterAddSearchViewCallBack != null){
				helpCenterAddSearchViewCallBack.addUserFieldSearchView(activity,new AddSearchViewCallBack() {

					@Override
					public void onAddView(View v,EditText et) {
						layoutSearchContainer.addView(v);
						// The host's EditText takes the place of the built-in one, so the scroll
						// listener can hide the keyboard for it too.
						etSearchContent = et;
					}
					@Override
					public void onSearchDocument(String searchKey){
						searchContent(searchKey);
					}
				});
			}else{
				layoutSearchContainer.setBackgroundColor(getResources().getColor(ResourceIDFinder.getResColorID("kf5_user_search_bg")));
				int paddingSize = getResources().getDimensionPixelSize(ResourceIDFinder.getResDimenID("kf5_dimen_8dp"));
				layoutSearchContainer.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
				View contentView = getLayoutInflater().inflate(ResourceIDFinder.getResLayoutID("kf5_help_center_search_layout"), null,false);
				layoutSearchContainer.addView(contentView);
				int reminderLayoutID = ResourceIDFinder.getResIdID("kf5_serch_reminder_layout");
				if (reminderLayoutID == 0){
					Utils.showIDToast(activity,layoutName,"kf5_serch_reminder_layout","LinearLayout");
					// Returning here, or at the other returns in this branch, also skips the list
					// view, title and adapter setup further down.
					return;
				}
				reminderLayout = (LinearLayout) findViewById(reminderLayoutID);
				reminderLayout.setOnClickListener(this);
				int searchContentLayoutID = ResourceIDFinder.getResIdID("kf5_search_layout_content");
				if (searchContentLayoutID == 0){
					Utils.showIDToast(activity,layoutName,"kf5_search_layout_content","RelativeLayout");
					return;
				}
				searchContentLayout = (RelativeLayout) findViewById(searchContentLayoutID);
				int etSearchContentID = ResourceIDFinder
						.getResIdID("kf5_search_content_edittext");
				if (etSearchContentID == 0){
					Utils.showIDToast(activity,layoutName,"kf5_search_content_edittext","EditText");
					return;
				}
				etSearchContent = (EditText) findViewById(etSearchContentID);
				etSearchContent
						.setOnKeyListener(new View.OnKeyListener() {
							@Override
							public boolean onKey(View v, int keyCode,
								KeyEvent event) {
							// Search runs only on Enter with text that is not blank after
							// trimming; for example, "  " does nothing.
							if (keyCode == KeyEvent.KEYCODE_ENTER
								&& !TextUtils.isEmpty(etSearchContent.getText())
								&& !TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
								Utils.hideSoftInput(activity, etSearchContent);
								String searchContent = etSearchContent
										.getText().toString().trim();
								// After a search the box collapses back to the hint row, reversing
								// what tapping reminderLayout in onClick does.
								reminderLayout.setVisibility(View.VISIBLE);
								searchContentLayout
										.setVisibility(View.GONE);
								searchContent(searchContent);
								etSearchContent.setText("");
							}
							// Returning false lets the EditText still handle the key itself.
							return false;
							}
						});
				int tvSearchID = ResourceIDFinder.getResIdID("kf5_img_delete_content");
				if (tvSearchID == 0){
					Utils.showIDToast(activity,layoutName,"kf5_img_delete_content","ImageView");
					return;
				}
				imgDeleteContent = (ImageView) findViewById(tvSearchID);
				imgDeleteContent.setOnClickListener(this);
			}
			int listViewID = ResourceIDFinder.getResIdID("kf5_help_center_listview");
			if (listViewID == 0){
				Utils.showIDToast(activity,layoutName,"kf5_help_center_listview","ListView");
			}else{
				listview = (ListView) findViewById(listViewID);
				listview.setOnScrollListener(new AbsListView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						Utils.hideSoftInput(activity, etSearchContent);
						// More pages load only when the list rests at its end. Example: with 10
						// items, lastItem is 10 when firstVisibleItem + visibleItemCount is 10.
						if (lastItem == listItem.size() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
							// -100 means no further page; 1 is skipped because onCreate already
							// asked for the first page.
							if(nextPage != -100){
								if(nextPage != 1){
									// The new page replaces listItem rather than adding to it,
									// because buildContent clears the list first.
									sendRequest();
								}
							}
						}
					}
					
					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
						int totalItemCount) {
						// ListView可见区域顶部第一个可见的条目加上可见区域可以见得条目个数，即为显示ListView最后一行的Item的下标
						lastItem = firstVisibleItem + visibleItemCount;
					}
				});
				int tvConnectUsID = ResourceIDFinder.getResIdID("kf5_help_center_connect_us");
				if (tvConnectUsID == 0){
					Utils.showIDToast(activity,layoutName,"kf5_help_center_connect_us","TextView");
				}else{
					tvConnectUs = (TextView) findViewById(tvConnectUsID);
					if(tvConnectUs != null){
						tvConnectUs.setOnClickListener(this);
					}
					int imgBackID = ResourceIDFinder.getResIdID("kf5_return_img");
					if (imgBackID == 0){
						Utils.showIDToast(activity,layoutName,"kf5_return_img","ImageView");
					}else{
						imgBack = (ImageView) findViewById(imgBackID);
						imgBack.setOnClickListener(this);
						int titleID = ResourceIDFinder.getResIdID("kf5_title");
						if (titleID == 0){
							Utils.showIDToast(activity,layoutName,"kf5_title","TextView");
						}else{
							tvTitle = (TextView) findViewById(titleID);
							int topLayoutID = ResourceIDFinder.getResIdID("kf5_help_center_top_layout");
							if (topLayoutID == 0){
								Utils.showIDToast(activity,layoutName,"kf5_help_center_top_layout","RelativeLayout");
							}else{
								topLayout = (RelativeLayout) findViewById(topLayoutID);
								// The title comes from the "title" extra if present, otherwise
								// from uiConfig's title text, and otherwise falls back to the
								// default "文档列表".
								if(!TextUtils.equals(getIntent().getStringExtra("title"), null)){
									tvTitle.setText(getIntent().getStringExtra("title"));
								}else if(uiConfig != null && !TextUtils.isEmpty(uiConfig.getTvTitleText())){
									tvTitle.setText(uiConfig.getTvTitleText());
								}else{
									tvTitle.setText("文档列表");
								}
								adapter = new HelpCenterAdapter(listItem, activity,uiConfig);
								listview.setAdapter(adapter);
								listview.setOnItemClickListener(this);
								// The loading dialog opened here is closed by the callback of the
								// first sendRequest in onCreate.
								showDialog("正在加载...");
							}
						}
					}
				}
			}
		}
	}
	/**
	 * 搜索以searchContent为关键字的文档列表
	 * @param searchContent
	 */
	private void searchContent(String searchContent) {
		showDialog("正在加载...");
		// Search results go through buildContent like the normal pages, so they replace the list
		// and also reset nextPage from the search response.
		HttpRequestManager.getInstance(activity).sendSearchDocumentRequest(activity,searchContent,new HttpRequestCallBack(){
			@Override
			public void onSuccess(final String result) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Callbacks switch to the UI thread before touching the dialog, the list
						// or the adapter; the dialog is closed on both success and failure.
						closeDialog();
						buildContent(result);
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
	/**
	 * 获取文档列表的网路请求
	 */
	private void sendRequest() {
		// With an "id" extra, documents are fetched for that one category; otherwise the whole
		// list is fetched. Both ask for page nextPage with 100 items per page.
		if(getIntent().getStringExtra("id") != null){
			HttpRequestManager.getInstance(activity).sendGetTicketPostByIDRequest(activity,getIntent().getStringExtra("id"),nextPage,100, new HttpRequestCallBack(){
				@Override
				public void onSuccess(final String result) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							closeDialog();
							buildContent(result);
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
		}else{
			HttpRequestManager.getInstance(activity).sendGetTicketPostListRequest(activity,nextPage,100, new HttpRequestCallBack(){
				@Override
				public void onSuccess(final String result) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							closeDialog();
							buildContent(result);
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
	 * 请求到的JSON数据
	 * @param result
	 */
	private void buildContent(String result) {
		try {
			// Malformed JSON leaves the list and nextPage unchanged and says so.
			JSONObject jsonObject = new JSONObject(result);
			// A reply with an "error" key shows its "message" in a one-button dialog and leaves
			// the list unchanged.
			if (!jsonObject.has("error")) {
				// getJSONArray throws JSONException when "posts" is missing, so that case ends in
				// the catch below and the list is not cleared.
				JSONArray jsonArray = jsonObject.getJSONArray("posts");
				listItem.clear();
				if (jsonArray != null) {
					listItem.addAll(ModelManager.getInstance().getHelpCenterItemList(jsonArray.toString()));
				}
				// safeInt reads "next_page" from the reply, and the scroll listener compares the
				// stored value against 1 and -100.
				nextPage = KFSDKEntityBuilder.safeInt(jsonObject, "next_page");
				adapter.notifyDataSetChanged();
			} else {
				String errorMessage = jsonObject.getString("message");
				showDialogWithOneBtn("温馨提示",errorMessage,"确定",null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Utils.showMessageToast(activity, "数据解析失败");
		}
	}
	@Override
	public void onClick(View v) {
		if (v == imgBack) {
			finish();
		} else if (v == tvConnectUs) {
			Intent intent = new Intent();
			// A top-right callback from the host replaces the default action of opening
			// LookFeedBackActivity.
			if(uiConfig != null){
				HelpCenterTopRightBtnCallBack helpCenterTopRightBtnCallBack = uiConfig.getHelpCenterTopRightBtnCallBack();
				if(helpCenterTopRightBtnCallBack != null){
					helpCenterTopRightBtnCallBack.onTopRightBtnClick(activity);
				}else{
					intent.setClass(activity, LookFeedBackActivity.class);
					startActivity(intent);
				}
			}else{
				intent.setClass(activity, LookFeedBackActivity.class);
				startActivity(intent);
			}
		} else if (v == reminderLayout) {
			reminderLayout.setVisibility(View.GONE);
			searchContentLayout.setVisibility(View.VISIBLE);
			etSearchContent.requestFocus();
			Utils.showSoftInput(activity, etSearchContent);
		}else if (v == imgDeleteContent){
			etSearchContent.setText("");
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		HelpCenterItem item = adapter.getItem(position);
		Intent intent = new Intent();
		// The item's key and value are sent under "id" and "title", the same extra names this
		// activity reads for its own category and title.
		intent.putExtra("id", item.getKey());
		intent.putExtra("title", item.getValue());
		intent.setClass(activity, HelpCenterTypeDetailsActivity.class);
		startActivity(intent);
	}
}
