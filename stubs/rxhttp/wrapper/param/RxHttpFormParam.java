package rxhttp.wrapper.param;

/** Stand-in for RxHttp: a form POST request (see RxHttp). */
public class RxHttpFormParam extends RxHttp {
}
