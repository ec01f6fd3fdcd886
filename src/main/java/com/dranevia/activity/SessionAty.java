package com.dranevia.activity;

/**
 * 专场页（频道格子 r_type 2 打开）：与 ABSessionAty 相同，按 id 加载专场
 */
public class SessionAty extends ABSessionAty {
}
