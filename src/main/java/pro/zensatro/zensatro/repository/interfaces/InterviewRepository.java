/*
 * Loads one event's surveys as an observable list.
 */
package pro.zensatro.zensatro.repository.interfaces;

import java.util.List;

import pro.zensatro.zensatro.models.content.interview.Survey;

import rx.Observable;

public interface InterviewRepository {

    Observable<List<Survey>> loadSurveys(int eventId);
}
