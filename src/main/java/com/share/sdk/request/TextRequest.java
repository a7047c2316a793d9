package com.share.sdk.request;

/**
 * The text is kept as the content, so a text request read back by RequestFactory.fromBundle comes
 * out as an ImageRequest with the same title and content.
 */
public class TextRequest extends BaseRequest {

    public static final int TYPE = 1;

    @Override
    public int getType() {
        return TYPE;
    }

    public String getText() {
        return getContent();
    }

    public void setText(String text) {
        // Text and content are the same field, so setContent also changes getText.
        setContent(text);
    }
}
