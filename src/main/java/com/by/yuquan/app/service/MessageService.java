package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The user's tasks.
 */
public class MessageService extends BaseService {

    private MessageService(Context context) {
        super(context);
    }

    public static MessageService getInstance(Context context) {
        return new MessageService(context);
    }

    /**
     * Starts the task typeId of the list type ("everyday" or "sprog").
     */
    public void dnfWorkTask(String type, String typeId, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().DNF_GETTASK, params("type", type, "type_id", typeId), listener);
    }

    /**
     * Claims the reward of a finished task; the answer carries its trade_id.
     */
    public void dnfTaskDraw(String type, String typeId, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().DNF_TASK_DRAW, params("type", type, "type_id", typeId), listener);
    }
}
