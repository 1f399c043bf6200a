/*
 * Stores values as JSON text under string keys in one database table through xUtils DbUtils, with
 * fastjson converting objects to and from text. Each instance works on the Model table, or on the
 * Model subclass given to the second constructor. saveData inserts or updates the row for a key,
 * getData reads it back as a chosen class, and the typed getters turn any failure into the
 * caller's default.
 */
package com.calvavex.model.Dao;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calvavex.model.Dao.table.Model;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

public class DaoUtil {
	DbUtils dbUtils=null;
	Class<? extends Model> entityClass=null;
	Context context;
	public DaoUtil(Context context){
		dbUtils= DbUtilsManager.getDbUtils(context);
		entityClass=Model.class;
		this.context=context;
	}
	public DaoUtil(Context context,Class<? extends Model> table) {
		dbUtils= DbUtilsManager.getDbUtils(context);
		entityClass=table;
		this.context=context;
	}
	public boolean checkTableExist(){
		boolean isExist=false;
		try {
			isExist=   dbUtils.tableIsExist(entityClass);
			
		} catch (Exception e) {
		}
		return isExist;
	}
	public <T> T getData(String key, Class<T> cla) throws Exception {
		// Locks on dbUtils, as saveData does, so on this object a read cannot run between
		// saveData's count and its write.
		synchronized (dbUtils) {
			Model objs=  dbUtils.findFirst(Selector.from(entityClass).where("key", "=", key));
			// A missing key is reported by exception; the typed getters below catch it and return
			// their default.
			if(objs==null)
				throw new NullPointerException("Model is not fund in this dataBase");
			return   JSON.parseObject(objs.getValue(), cla);
		}
	}
	public  void saveData(String key, Object object) {
		try {
			synchronized (dbUtils) {
				long count =
						dbUtils.count(Selector.from(entityClass).where("key", "=", key));
				// Needs a public no-argument constructor in the table class; if that fails, the
				// outer catch drops the save silently.
				Model model = entityClass.newInstance();
				model.setKey(key);
				try {
					model.setValue(JSON.toJSONString(object));
				} catch (Exception e) {
				}
				// No row for the key means insert; otherwise every row with that key is
				// overwritten with the new value.
				if (count==0) {
					dbUtils.save(model);
				} else {
					dbUtils.update(model, WhereBuilder.b("key", "=", key));
				}
				}
		} catch (DbException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
	}
	
	public  void deleteData(String key){
		try {
			dbUtils.delete(entityClass, WhereBuilder.b("key", "=", key));
		} catch (Exception e) {
		}
	}

	public void deleteTable() {
		try {
			dbUtils.deleteAll(entityClass);
		} catch (Exception e) {
		}
	}
	/**
	 * Returns defaultValue when the key is missing, the stored JSON does not parse as an Integer,
	 * or a null value fails to unbox.
	 */
	public int getInt(String key, int defaultValue) {
		try {
			return getData(key, Integer.class);
		} catch (Exception e) {
			return defaultValue;
		}
	}
	public long getLong(String key, int defaultValue) {
		try {
			return getData(key, Long.class);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public String getString(String key, String defaultValue) {
		try {
			return getData(key, String.class);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public float getFloat(String key, float defaultValue) {
		try {
			return getData(key, Float.class);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		try {
			return getData(key, Boolean.class);
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
