package app.time

/** Whether and when to offer the calendar subscription. */
interface CalendarUseCase

class CalendarUseCaseImpl : CalendarUseCase
