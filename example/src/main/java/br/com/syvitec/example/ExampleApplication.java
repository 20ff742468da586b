/*
 * Starts the Spring Boot example and scans all of br.com.syvitec, so the library's components
 * outside this package are registered as well.
 */
package br.com.syvitec.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "br.com.syvitec")
public class ExampleApplication {

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}
}
