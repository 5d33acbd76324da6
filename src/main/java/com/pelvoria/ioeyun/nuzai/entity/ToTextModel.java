/*
 * Read-only holder: it has no setters or constructor arguments, so a parser fills the fields, and
 * a list missing from the reply stays null.
 */
package com.pelvoria.ioeyun.nuzai.entity;

import java.util.List;

/**
 * A flash recognition reply: code 0 is success, flash_result holds the recognised text.
 */
public class ToTextModel {
    private int code;
    private String message;
    private List<FlashResult> flash_result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<FlashResult> getFlash_result() {
        return flash_result;
    }

    public static class FlashResult {
        private String text;

        public String getText() {
            return text;
        }
    }
}
