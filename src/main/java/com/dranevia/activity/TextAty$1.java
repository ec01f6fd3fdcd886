package com.dranevia.activity;

class TextAty$1 implements Runnable {
  final TextAty textAty;
  TextAty$1(TextAty textAty) {
    this.textAty = textAty;
  }

  public void run() {
    // counterTime is read when run executes, not when this Runnable was created.
    textAty.start(textAty.counterTime);
  }
}
