/*
 * Shows one chat message per row by parsing the stored JSON text into a sender name and a body,
 * then rendering them through a formatted HTML string resource.
 */
package com.brilafen.student.open.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.open.entity.MessageEntity;
import com.brilafen.student.open.entity.SendMsgEntity;
import com.google.gson.Gson;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {
	public MessageAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(BaseViewHolder helper, MessageEntity item) {

		String msg = item.getMessage();
		// Gson returns null for null or empty input, and then the row's text is not set.
		SendMsgEntity sendMsgEntity = new Gson().fromJson(msg, SendMsgEntity.class);
		if(sendMsgEntity!=null){
			// Missing fields are shown as the literal text "null" rather than left blank.
			String name = sendMsgEntity.getName() == null ? "null" : sendMsgEntity.getName();
			String message = sendMsgEntity.getMessage() == null ? "null" : sendMsgEntity.getMessage();
			// The user text is HTML-escaped first, so only the resource string's own markup is
			// applied by Html.fromHtml.
			String content =  mContext.getResources().getString(R.string.open_text_message,TextUtils.htmlEncode(name)+"：",TextUtils.htmlEncode(message));
			helper.setText(R.id.tv_content, Html.fromHtml(content));
		}

	}
}
