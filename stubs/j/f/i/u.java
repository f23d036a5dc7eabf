package j.f.i;

/** Stand-in for RxHttp: the request type whose answer is parsed or downloaded (see t). */
public class u extends t {
}
