/*
 * Keeps the activity and join point in its state array and, when run, passes them to
 * PayActivity.doRequestPermission, returning null.
 */
package com.brilafen.student.transaction.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayActivity$AjcClosure1 extends AroundClosure {
  public PayActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PayActivity.doRequestPermission((PayActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
