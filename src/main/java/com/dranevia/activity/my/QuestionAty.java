package com.dranevia.activity.my;

import com.dranevia.base.BaseActivity;

/**
 * 常见问题
 */

public class QuestionAty extends BaseActivity {
}
