/*
 * Dialog that lists shopping detail statements above a close icon. Both constructors inflate the
 * layout through init, and initData must be called afterwards to fill the list and make the close
 * icon dismiss the dialog.
 */
package com.dranevia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dranevia.R;
import com.dranevia.adapter.ShoppingDetailsPpwAdapter;
import com.dranevia.entity.ShoppingDetailsEntity;
import com.dranevia.view.custormView.CustormListView;

import java.util.List;

public class ShoppingdetailsPpw extends Dialog {

    private static final int DOWN_OVER = 1003;
    private static final int DOWN_UPDATE = 1001;
    private static final int NO_SDCARD = 1002;
    private CustormListView mListView;
    private ImageView mOk;
    private Context mContext;

    public ShoppingdetailsPpw(Context context) {
        super(context);
        init(context);
    }

    public ShoppingdetailsPpw(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * Both constructors run this, so the views exist before initData uses them.
     */
    private void init(Context context) {
        this.mContext = context;
        setContentView(R.layout.ppw_shopping_details);
        mListView = (CustormListView) findViewById(R.id.list);
        mOk = (ImageView) findViewById(R.id.cancel);
    }

    /**
     * Each call sets a new ShoppingDetailsPpwAdapter over the given list; until the first call,
     * the close icon has no listener.
     */
    public void initData(List<ShoppingDetailsEntity.DataBean.StatementBean> entity) {
        mListView.setAdapter(new ShoppingDetailsPpwAdapter(mContext,entity));
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
