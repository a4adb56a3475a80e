/*
 * Handles the reply to a precheck request. On status 1 it parses a JSON envelope and, when code is
 * "0", decrypts and URL-decodes the data field to read mobile and accessCode. Type 1 passes these
 * on to PrecheckHelper, while other types report the decoded text as success through the shared
 * ResultDispatcher.
 */
package com.unicom.xiaowo.login.precheck;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.config.AuthConfig;
import com.unicom.xiaowo.login.crypto.CryptoUtils;
import com.unicom.xiaowo.login.net.ResultCallback;

import java.net.URLDecoder;

import org.json.JSONObject;

public final class PrecheckCallback
		implements ResultCallback
{
	private PrecheckHelper helper;
	/**
	 * 1 routes a successful reply into PrecheckHelper.handleAccessCode; any other value reports
	 * success directly.
	 */
	private int type;
	private Context context;

	public PrecheckCallback(PrecheckHelper helper, int type, Context context)
	{
		this.helper = helper;
		this.type = type;
		this.context = context;
	}

	@Override
	public final void onResult(int status, String result)
	{
		if (status == 1)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.optString("code");
				String msg = jsonObject.optString("msg");
				String data = jsonObject.optString("data");
				if ("0".equals(code))
				{
					// The payload is encrypted and then URL-encoded
					String decrypt = CryptoUtils.decrypt(data, AuthConfig.getKey());
					decrypt = URLDecoder.decode(decrypt, "UTF-8");
					jsonObject = new JSONObject(decrypt);
					String mobile = jsonObject.optString("mobile");
					String accessCode = jsonObject.optString("accessCode");
					if (type == 1)
					{
						PrecheckHelper.handleAccessCode(helper, context, accessCode, mobile);
					}
					else
					{
						// decrypt now holds the URL-decoded plaintext, not the raw data field.
						ResultDispatcher.getInstance().onSuccess(msg, decrypt);
					}
				}
				else
				{
					ResultDispatcher.getInstance().onFailure(msg, data);
				}
			}
			catch (Exception e1)
			{
				// Any JSON, decryption or decoding exception lands here and shows a fixed message
				// instead of the raw result.
				UniAuthHelper.error("requestPrecheck error!", e1);
				result = "数据解析异常";
				ResultDispatcher.getInstance().showError(result);
			}
		}
		else
		{
			// A null or empty result gets a fixed fallback message so showError always receives
			// text.
			if (TextUtils.isEmpty(result))
			{
				result = "网络请求失败";
				ResultDispatcher.getInstance().showError(result);
			}
			else
			{
				ResultDispatcher.getInstance().showError(result);
			}
		}
	}
}
