/*
 * Pairs an Rx UnicastSubject with an arbitrary value in two final fields, both set once in the
 * constructor.
 */
package unnamed;

import io.reactivex.subjects.UnicastSubject;

public final class SubjectHolder {
    public final UnicastSubject subject;
    public final Object value;

    public SubjectHolder(UnicastSubject unicastSubject, Object value) {
        this.subject = unicastSubject;
        this.value = value;
    }
}
