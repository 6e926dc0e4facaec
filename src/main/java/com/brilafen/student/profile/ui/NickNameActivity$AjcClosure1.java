/*
 * Wraps the activity and its join point as an around-closure; run unpacks that saved state and
 * calls chooseIngleImageImpl, the body the permission aspect proceeds into.
 */
package com.brilafen.student.profile.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NickNameActivity$AjcClosure1 extends AroundClosure {
  public NickNameActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    NickNameActivity.chooseIngleImageImpl((NickNameActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
