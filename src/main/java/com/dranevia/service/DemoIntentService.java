/*
 * Receives the push SDK's callbacks. A pass-through message is acknowledged, its payload parsed
 * from JSON into a PushEntity, and a notification is posted whose tap opens an activity chosen by
 * the entity's type. The client id is stored through ToolSP under "clientid". Command results are
 * routed by action code to setTagResult or feedbackResult, which only log; the remaining callbacks
 * only log too.
 */
package com.dranevia.service;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.dranevia.R;
import com.dranevia.activity.ABSessionAty;
import com.dranevia.activity.CategoryAty;
import com.dranevia.activity.LogisticsTrackingAty;
import com.dranevia.activity.MainAty;
import com.dranevia.activity.MarkSalesListAty;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.activity.ShoppersAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.WebBaseAty;
import com.dranevia.entity.PushEntity;
import com.dranevia.tools.ToolSP;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
@NBSInstrumented
public class DemoIntentService extends GTIntentService {

    private static final String TAG = "GetuiSdkDemo";

    private static int cnt;
    /**
     * Every notification is posted with this one id, so each new push replaces the one still
     * showing instead of adding another.
     */
    private static int NOTIFY_ID = 1; //一个通知（id不变）

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);

        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // Uses the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);
            //在此处理服务器返回的消息推送
            if(data != null) {
                Gson gson = new Gson();
                // The payload must be JSON matching PushEntity; malformed JSON makes Gson throw,
                // and nothing here catches it.
                PushEntity entity = gson.fromJson(data, PushEntity.class);
                // The related id becomes the destination id or URL, and the type picks the
                // destination in sendNotification.
                sendNotification(context, entity.getTitle(), entity.getRelated_id(), entity.getContent(), entity.getType());
            }
        }

        Log.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    // 接收 cid
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // Each new client id overwrites the stored one.
        ToolSP.set(context, "clientid", clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        // Only logged; online state is not stored.
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    // 各种事件处理回执
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

        // Only actions 10009 and 10006 are handled; each is cast to the message subclass its
        // handler expects, and other actions stop after the log above.
        int action = cmdMessage.getAction();

        if (action == 10009) {
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10006) {
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    //通知（固定id，只保留一个）
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void sendNotification(Context context, String title, String id, String body, int type){
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        // The notification is removed once tapped.
        notification.setAutoCancel(true);
        notification.setSmallIcon(R.mipmap.logo);
        notification.setContentTitle(title);
        notification.setContentText(body);

        Intent i = new Intent();
        // Types 701–706 all add push=true and the id; 707 adds no extras, and 708 sends the id as
        // "url" with a fixed title.
        if(type == 701) { //专场
            i.setClass(context, ABSessionAty.class);
            i.putExtra("push", true);
            i.putExtra("id", id);
        }else if(type == 702) { //专区
            i.setClass(context, ShoppersAty.class);
            i.putExtra("push", true);
            i.putExtra("id", id);
        }else if(type == 703) { //商品
            i.setClass(context, ShoppingDetailsAty.class);
            i.putExtra("push", true);
            i.putExtra("id", id);
        }else if(type == 704) { //月焦点
            i.setClass(context, MonthlyFocusListAty.class);
            i.putExtra("push", true);
            i.putExtra("id", id);
        }else if(type == 705) { //标记销售
            i.setClass(context, MarkSalesListAty.class);
            i.putExtra("push", true);
            i.putExtra("id", id);
        }else if(type == 706) { //分类
            i.setClass(context, CategoryAty.class);
            i.putExtra("push", true);
            i.putExtra("id", id);
        }else if(type == 707) { //首页
            i.setClass(context, MainAty.class);
        }else if(type == 708) { //活动页面
            i.setClass(context, WebBaseAty.class);
            i.putExtra("push", true);
            i.putExtra("url", id);
            i.putExtra("title", "活动页面");
        }else if(type == 709) { //物流 物流查询
            // When the stored auth_token equals the empty string the tap falls back to MainAty and
            // the logistics id is dropped.
            if(ToolSP.get(context, "auth_token").equals("")) {
                i.setClass(context, MainAty.class);
            }else {
                i.setClass(context, LogisticsTrackingAty.class);
                i.putExtra("push", true);
                i.putExtra("id", id);
            }
        }else {
            i.setClass(context, MainAty.class);
        }
        // setFlags must come first because it replaces all flags, while addFlags ORs NEW_TASK in;
        // NEW_TASK lets an activity start from this non-activity context, and SINGLE_TOP reuses a
        // matching activity already on top.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 is shared by every push, so a PendingIntent for the same target activity
        // is reused and FLAG_UPDATE_CURRENT swaps in the new extras; without that flag an older
        // push's id could be delivered.
        PendingIntent pi = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setContentIntent(pi);
        // Reusing NOTIFY_ID replaces whatever notification this service posted last.
        mNotifyMgr.notify(NOTIFY_ID, notification.build());
    }

    /**
     * Maps the set-tag result code to log text. Codes not listed keep the initial text, and a code
     * that is not numeric makes Integer.valueOf throw NumberFormatException back into
     * onReceiveCommandResult.
     */
    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25, \u672a\u77e5\u5f02\u5e38";
        switch (Integer.valueOf(code)) {
            case 0:
                text = "\u8bbe\u7f6e\u6807\u7b7e\u6210\u529f";
                break;

            case 20001:
                text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25, tag\u6570\u91cf\u8fc7\u5927, \u6700\u5927\u4e0d\u80fd\u8d85\u8fc7200\u4e2a";
                break;

            case 20002:
                text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25, \u9891\u7387\u8fc7\u5feb, \u4e24\u6b21\u95f4\u9694\u5e94\u5927\u4e8e1s\u4e14\u4e00\u5929\u53ea\u80fd\u6210\u529f\u8c03\u7528\u4e00\u6b21";
                break;

            case 20003:
                text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25, \u6807\u7b7e\u91cd\u590d";
                break;

            case 20004:
                text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25, \u670d\u52a1\u672a\u521d\u59cb\u5316\u6210\u529f";
                break;

            case 20005:
                text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25, \u672a\u77e5\u5f02\u5e38";
                break;

            case 20006:
                text = "\u8bbe\u7f6e\u6807\u7b7e\u5931\u8d25, tag \u4e3a\u7a7a";
                break;

            case 20008:
                text = "\u8fd8\u672a\u767b\u9646\u6210\u529f";
                break;

            case 20009:
                text = "\u8be5\u5e94\u7528\u5df2\u7ecf\u5728\u9ed1\u540d\u5355\u4e2d,\u8bf7\u8054\u7cfb\u552e\u540e\u652f\u6301!";
                break;

            case 20010:    //已存tag超过限制
                text = "\u5df2\u5b58 tag \u8d85\u8fc7\u9650\u5236";
                break;

            default:
                break;
        }

        Log.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Only reads the feedback fields and logs them; nothing is stored or acted on.
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);

    }
}
