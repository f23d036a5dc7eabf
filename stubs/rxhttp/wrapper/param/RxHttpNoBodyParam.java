package rxhttp.wrapper.param;

/** Stand-in for RxHttp: a GET request (see RxHttp). */
public class RxHttpNoBodyParam extends RxHttp {
}
