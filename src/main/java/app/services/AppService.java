package app.services;

/** The channel graph's app service binding (ServiceProvider case 1). */
public final class AppService {
}
