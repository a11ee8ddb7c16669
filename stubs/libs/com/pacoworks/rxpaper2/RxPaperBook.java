/*
 * Stand-in for RxPaper2's RxPaperBook (com.pacoworks.rxpaper2), a library no registry serves:
 * the default book of the served Paper (io.paperdb), read and written through RxJava 2 on the
 * scheduler given to with(). Paper.init must have run (init) before with() opens the book.
 */
package com.pacoworks.rxpaper2;

import android.content.Context;

import io.paperdb.Book;
import io.paperdb.Paper;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.NoSuchElementException;

public class RxPaperBook {

    private final Book mBook;
    private final Scheduler mScheduler;

    private RxPaperBook(Book book, Scheduler scheduler) {
        mBook = book;
        mScheduler = scheduler;
    }

    public static void init(Context context) {
        Paper.init(context);
    }

    public static RxPaperBook with(Scheduler scheduler) {
        return new RxPaperBook(Paper.book(), scheduler);
    }

    public <T> Completable write(String key, T value) {
        return Completable.fromAction(() -> mBook.write(key, value)).subscribeOn(mScheduler);
    }

    /** Emits the value stored under the key, or fails with NoSuchElementException without one. */
    public <T> Single<T> read(String key) {
        return Single.fromCallable(() -> {
            T value = mBook.read(key);
            if (value == null) {
                throw new NoSuchElementException("No value stored under the key " + key);
            }
            return value;
        }).subscribeOn(mScheduler);
    }

    public Completable destroy() {
        return Completable.fromAction(mBook::destroy).subscribeOn(mScheduler);
    }
}
