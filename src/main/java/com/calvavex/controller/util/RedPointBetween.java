/*
 * Groups a root id with a list of child ids and answers whether an id belongs to the group.
 * aboutlogin is a flag carried with the group and is false by default.
 */
package com.calvavex.controller.util;

import java.util.List;

public class RedPointBetween {

	int rootId;
	
	List<Integer> son;
	
	boolean aboutlogin=false;	//与登陆有关联

	public RedPointBetween(int rootId, List<Integer> sons) {
		this.rootId=rootId;
		this.son=sons;
	}

	public int getRootId() {
		return rootId;
	}

	public void setRootId(int rootId) {
		this.rootId = rootId;
	}

	public List<Integer> getSon() {
		return son;
	}

	public void setSon(List<Integer> son) {
		this.son = son;
	}

	public boolean isAboutlogin() {
		return aboutlogin;
	}

	public void setAboutlogin(boolean aboutlogin) {
		this.aboutlogin = aboutlogin;
	}
	
	public boolean checkHaveId(int id) {
		boolean r=false;
		
		if (id==rootId) {
			r=true;
		}else{
			// son must not be null whenever id differs from rootId. Each Integer is unboxed for
			// the comparison, so values, not references, are compared.
			for (int i = 0; i < son.size(); i++) {
				if (id==son.get(i)) {
					r=true;
					break;
				}
			}
		}
		
		return r;
	}
	
	
}
