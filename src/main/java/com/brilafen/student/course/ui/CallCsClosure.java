/*
 * Closure whose state array holds a SummaryFragment at index 0 and its JoinPoint at index 1; run()
 * unpacks both, calls the dialing body and returns null.
 */
package com.brilafen.student.course.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallCsClosure extends AroundClosure {
  public CallCsClosure(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = this.state;
    SummaryFragment.callCsAroundBody((SummaryFragment) state[0], (JoinPoint) state[1] );
    return null;
  }
}
