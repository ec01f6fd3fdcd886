/*
 * Shows a web page, given by intent extras, in a WebView under a title bar with back and share
 * buttons. onCreate reads the url and title, loads the page, sets up sharing and installs a
 * WebViewClient that intercepts navigation. Links matching one of nine known app-scheme paths open
 * native screens with an id parameter. Any other link loads in the same view. The last URL seen is
 * kept in StringUrl, and both the back button and the hardware back key read it to choose between
 * closing the activity and stepping back in page history. Resume and pause are reported to two
 * analytics services.
 */
package com.dranevia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.shareutil.ShareUtil;
import com.dranevia.tools.ToolLog;
import com.dranevia.view.custormView.CustormWebView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class WebBaseAty extends BaseActivity {
    @Bind(R.id.web_view)
    CustormWebView webView;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    /**
     * Holds the url extra as received; the share action reads it and never updates it.
     */
    private String StrUrl = "";
    
    private String StrTitle = "";
    /**
     * Scratch array that every deep-link branch reuses while splitting the id parameter.
     */
    String[] detailsId;
    /**
     * The latest URL reported by the WebViewClient. It starts empty so the contains checks in the
     * back handlers work before any page event.
     */
    private String StringUrl = "";
    /**
     * Id taken from the latest deep link and sent to the forwarded screen.
     */
    private String id = "";
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_web);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout. The view fields stay null until this runs.
        ButterKnife.bind(this);
        StrUrl = getIntent().getStringExtra("url");
        StrTitle = getIntent().getStringExtra("title");
        webView.loadUrl(StrUrl);
        // Single-column layout with a wide viewport and overview mode scales the page to fit the
        // screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The title bar and share button are set only for a non-empty title. Otherwise the share
        // button keeps whatever visibility the layout gives it.
        if (!StrTitle.equals("")) {
            baseTitle.setText(StrTitle);
            // One specific title hides the share button. Any other non-empty title shows it with
            // the share icon.
            if (StrTitle.equals("常见问题")) {
                baseShare.setVisibility(View.GONE);
            } else {
                baseShare.setVisibility(View.VISIBLE);
                baseShare.setBackgroundResource(R.mipmap.share);
            }
        }
        baseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil shareUtil = new ShareUtil(WebBaseAty.this);
                // Shares the url and title from the intent, not the page the user has since
                // navigated to.
                shareUtil.postShare("", StrTitle, StrUrl, StrTitle);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Records pages that never pass through shouldOverrideUrlLoading, such as the
                // first one loaded from onCreate, so the back checks see the current URL.
                StringUrl = url;
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                StringUrl = url;
                ToolLog.d("url" + url);
                ToolLog.d("urlaa" + StringUrl);
                // Reset before each interception, so a deep link without an id forwards an empty
                // string, not the id of an earlier link.
                id = "";
                // App deep links open native screens with the "id" parameter; anything else loads in place
                if (StringUrl.contains("exampleapp://app.example/product_detail")) {
                    try {
                        // Decoding and then splitting on '?' or '&' gives the path plus each
                        // name=value pair. For a link ending in "?id=42&from=home", only "id=42"
                        // contains "id", and removing "id=" leaves "42". If several pieces contain
                        // "id", the last one wins, because each match overwrites id.
                        String[] sst = java.net.URLDecoder.decode(StringUrl, "UTF-8").split("[?&]");
                        for (String s1 : sst) {
                            if (s1.contains("id")) {
                                detailsId = s1.split("&");
                                for (String SS : detailsId) {
                                    id = SS.replace("id=", "");
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The id is added before forward in every branch, so the opened screen gets
                    // the parameter with this request.
                    getOperation().addParameter("id", id);
                    getOperation().forward(ShoppingDetailsAty.class);
                } else if (StringUrl.contains("exampleapp://app.example/shoppers_detail")) {
                    try {
                        String[] sst = java.net.URLDecoder.decode(StringUrl, "UTF-8").split("[?&]");
                        for (String s1 : sst) {
                            if (s1.contains("id")) {
                                detailsId = s1.split("&");
                                for (String SS : detailsId) {
                                    id = SS.replace("id=", "");
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    getOperation().addParameter("id", id);
                    getOperation().forward(ShoppersAty.class);
                } else if (StringUrl.contains("exampleapp://app.example/aessiona_detail")) {
                    try {
                        String[] sst = java.net.URLDecoder.decode(StringUrl, "UTF-8").split("[?&]");
                        for (String s1 : sst) {
                            if (s1.contains("id")) {
                                detailsId = s1.split("&");
                                for (String SS : detailsId) {
                                    id = SS.replace("id=", "");
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    getOperation().addParameter("id", id);
                    getOperation().forward(ABSessionAty.class);
                } else if (StringUrl.contains("exampleapp://app.example/posts_detail")) {
                    try {
                        String[] sst = java.net.URLDecoder.decode(StringUrl, "UTF-8").split("[?&]");
                        for (String s1 : sst) {
                            if (s1.contains("id")) {
                                detailsId = s1.split("&");
                                for (String SS : detailsId) {
                                    id = SS.replace("id=", "");
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    getOperation().addParameter("id", id);
                    getOperation().forward(PostsDeailsAty.class);
                } else if (StringUrl.contains("exampleapp://app.example/topic_detail")) {
                    try {
                        String[] sst = java.net.URLDecoder.decode(StringUrl, "UTF-8").split("[?&]");
                        for (String s1 : sst) {
                            if (s1.contains("id")) {
                                detailsId = s1.split("&");
                                for (String SS : detailsId) {
                                    id = SS.replace("id=", "");
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    getOperation().addParameter("id", id);
                    getOperation().forward(TopicDeailsAty.class);
                } else if (StringUrl.contains("exampleapp://app.example/search")) {
                    try {
                        String[] sst = java.net.URLDecoder.decode(StringUrl, "UTF-8").split("[?&]");
                        for (String s1 : sst) {
                            if (s1.contains("id")) {
                                detailsId = s1.split("&");
                                for (String SS : detailsId) {
                                    id = SS.replace("id=", "");
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    getOperation().addParameter("id", id);
                    getOperation().forward(SearchAty.class);
                } else if (StringUrl.contains("exampleapp://app.example/category")) {
                    try {
                        String[] sst = java.net.URLDecoder.decode(StringUrl, "UTF-8").split("[?&]");
                        for (String s1 : sst) {
                            if (s1.contains("id")) {
                                detailsId = s1.split("&");
                                for (String SS : detailsId) {
                                    id = SS.replace("id=", "");
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    getOperation().addParameter("id", id);
                    getOperation().forward(CategoryAty.class);
                } else if (StringUrl.contains("exampleapp://app.example/mark_sales")) {
                    try {
                        String[] sst = java.net.URLDecoder.decode(StringUrl, "UTF-8").split("[?&]");
                        for (String s1 : sst) {
                            if (s1.contains("id")) {
                                detailsId = s1.split("&");
                                for (String SS : detailsId) {
                                    id = SS.replace("id=", "");
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    getOperation().addParameter("id", id);
                    getOperation().forward(MarkSalesListAty.class);
                } else if (StringUrl.contains("exampleapp://app.example/monthly_focus")) {
                    try {
                        String[] sst = java.net.URLDecoder.decode(StringUrl, "UTF-8").split("[?&]");
                        for (String s1 : sst) {
                            if (s1.contains("id")) {
                                detailsId = s1.split("&");
                                for (String SS : detailsId) {
                                    id = SS.replace("id=", "");
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    getOperation().addParameter("id", id);
                    getOperation().forward(MonthlyFocusListAty.class);
                } else {
                    // Other URLs load in this same WebView, which keeps browsing inside the
                    // activity and builds the history that the back handlers step through.
                    webView.loadUrl(StringUrl);
                }
                // Returning true tells the WebView the app has handled every navigation, so it
                // never loads a URL itself. After a deep link, the current page stays unchanged
                // behind the new screen.
                return true;
            }
        });
    }
    
    @OnClick(R.id.base_back)
    public void onClick() {
        // Two specific pages close the activity at once, even when history exists. Otherwise the
        // view steps back through web history and closes only when none is left. For example, load
        // page A and follow a link to B: the first press returns to A and the second finishes.
        if (StringUrl.contains("http://www.shop.example/home/about/app_qa") || StringUrl.contains("http://www.shop.example/mhome/Activity/teacher_day")) {
            ToolLog.d("strurl" + StrUrl);
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Only the first event of a press is handled here. Repeat events from a held key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(StringUrl.contains("http://www.shop.example/home/about/app_qa") || StringUrl.contains("http://www.shop.example/mhome/Activity/teacher_day")) {
                finish();
            } else if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            // Consuming the key stops the default back handling from also finishing the activity
            // after a history step.
            ret = true;
        } else {
        	ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	// Paired with the calls in onPause, so both analytics services can track the time this
    	// screen is in the foreground.
    	StatService.onResume(this);
    	MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
    	super.onPause();
    	StatService.onPause(this);
    	MobclickAgent.onPause(this);
    }

}
