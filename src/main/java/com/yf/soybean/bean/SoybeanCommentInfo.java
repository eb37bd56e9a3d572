/*
 * Comment read from JSON; origin_comment nests another comment of the same type and stays null for
 * a top-level comment, which the dialog uses to hide the quoted block.
 */
package com.yf.soybean.bean;

/**
 * 一条评论; 回复别人的评论时origin_comment是被回复的那条
 */
public class SoybeanCommentInfo {

    private String nickname;
    private String content;
    private SoybeanCommentInfo origin_comment;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public SoybeanCommentInfo getOriginComment() {
        return origin_comment;
    }
}
