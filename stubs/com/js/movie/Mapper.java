// Stand-in for com.js.movie.Mapper, the maker's name for an RxJava mapping function (app code repackaged by the
// obfuscator, not served by any registry); it is an io.reactivex.functions.Function, so Observable.map takes it.
package com.js.movie;

import io.reactivex.functions.Function;

public interface Mapper<T, R> extends Function<T, R> {
}
