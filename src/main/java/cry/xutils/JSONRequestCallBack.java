/*
 * A request callback that takes the response body as a string and parses it with fastjson into the
 * class given to the constructor. It hands the result to onParseSuccess. The base onFailure and
 * onParseSuccess are empty, so subclasses override them to act.
 */
package cry.xutils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class JSONRequestCallBack<T> extends RequestCallBack<String> {

	private Class<T> entityClass;
	public static final String PARSEERROR="PARSEERROR";
	public JSONRequestCallBack(Class<T> clazz){
		this.entityClass = clazz;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try{
            // onParseSuccess runs inside the try, so an exception thrown by a subclass override is
            // also reported as PARSEERROR.
            T entity = JSON.parseObject(responseInfo.result, entityClass);
            onParseSuccess(entity);
        }catch(Exception e){
            // Parse errors are reported through onFailure with the PARSEERROR message
            onFailure(new HttpException(), PARSEERROR);
        }
    }

	protected void onParseSuccess(T entity) {

	}
}
